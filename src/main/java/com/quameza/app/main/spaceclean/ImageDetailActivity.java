package com.quameza.app.main.spaceclean;

import app.core.BaseActivity;
import app.core.ImageDetailDialogListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quameza.app.bean.spaceclean.IFile;
import com.quameza.app.main.spaceclean.dialog.DeleteDialog;
import com.qianhuan.master.fastclean.R;

import java.io.File;

/**
 * One image of the recycle bin, by group and child position; it can be deleted for good.
 */
public class ImageDetailActivity extends BaseActivity {
    public IFile file;

    public static void launch(Context context, int group, int child, int requestCode) {
        Intent intent = new Intent(context, ImageDetailActivity.class).putExtra("group", group).putExtra("child", child);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The part that acts on the dialog's answer: the screen itself. */
    public static ImageDetailActivity getImageManager(ImageDetailActivity activity) {
        return activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initView() {
        file = RecycleActivity.groups.get(getIntent().getIntExtra("group", 0)).getList()
                .get(getIntent().getIntExtra("child", 0));
        Glide.with(this).load(new File(file.getDeletePath())).into((ImageView) findViewById(R.id.iv_img));
        DeleteDialog dialog = DeleteDialog.createWithType(this, 1);
        dialog.setListener(new ImageDetailDialogListener(this));
        findViewById(R.id.tv_delete).setOnClickListener(v -> dialog.show());
    }

    /** Deletes the image for good. */
    public void onConfirm() {
        RecycleActivity.remove(file);
        setResult(RESULT_OK);
        finish();
    }
}
