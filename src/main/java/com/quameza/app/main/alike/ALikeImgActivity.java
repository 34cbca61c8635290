package com.quameza.app.main.alike;

import app.core.BaseActivity;
import app.core.PhotoCleanManager;
import app.core.ServiceLocator4;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quameza.app.bean.spaceclean.IFile;
import com.qianhuan.master.fastclean.R;

import java.io.File;

/**
 * One photo of a similar group, full size, with its select mark.
 */
public class ALikeImgActivity extends BaseActivity {

    public static void start(Activity activity, int group, int child, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ALikeImgActivity.class)
                .putExtra("group", group).putExtra("child", child), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alike_img;
    }

    @Override
    public void initView() {
        int group = getIntent().getIntExtra("group", 0);
        int child = getIntent().getIntExtra("child", 0);
        PhotoCleanManager cleanManager = ServiceLocator4.getInstance().create(PhotoCleanManager.class);
        IFile file = cleanManager.getFilesByType("alike").get(group).getChildList().get(child);
        Glide.with(this).load(new File(file.getPath())).into((ImageView) findViewById(R.id.iv_img));
        ImageView select = findViewById(R.id.iv_item_select);
        select.setSelected(file.isSelect());
        select.setOnClickListener(v -> {
            cleanManager.selectItem("alike", child, group);
            select.setSelected(file.isSelect());
        });
    }
}
