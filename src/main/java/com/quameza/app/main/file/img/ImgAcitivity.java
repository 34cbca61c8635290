/*
 * Shows a single image: initView reads the string extra "url" from the launching intent and loads
 * it into imgDetail with Glide, leaving the view empty when the extra is absent.
 */
package com.quameza.app.main.file.img;

import app.core.BaseActivity;
import com.bumptech.glide.Glide;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.qianhuan.master.fastclean.R;

public class ImgAcitivity extends BaseActivity {
    @BindView(R.id.img_detail)
    public ImageView imgDetail;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_img;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        if (url != null) {
            Glide.with(this).load(url).into(imgDetail);
        }
    }
}
