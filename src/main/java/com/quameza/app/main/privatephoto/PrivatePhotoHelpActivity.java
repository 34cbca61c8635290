/*
 * Shows the private photo help screen from its layout; start opens it and does nothing when given
 * a null context.
 */
package com.quameza.app.main.privatephoto;

import app.core.BaseActivity;

import android.content.Context;
import android.content.Intent;

import com.qianhuan.master.fastclean.R;

// Activity帮助页
public class PrivatePhotoHelpActivity extends BaseActivity {


    /**
     * No setup is needed beyond the layout.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_photo_help;
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PrivatePhotoHelpActivity.class);
        context.startActivity(intent);
    }
}
