/*
 * Shows a simple dialog from dialog_layout_first_dialog and records a "finish" stat each time it
 * is created; the button and the close text both dismiss it through the shared onClick.
 */
package com.quameza.app.main.boost;

import app.core.StatUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class FirstBoostDialog extends CMDialog implements View.OnClickListener {

    public TextView tvButton, tvContent, tvClose;

    public ImageView ivBgTop;

    public FirstBoostDialog(AppCompatActivity activity) {
        super(activity);
    }

    /**
     * Must run after setContentView, since findViewById searches the content set there.
     */
    public final void findViews() {
        ivBgTop = findViewById(R.id.iv_bg_top);
        tvContent = findViewById(R.id.tv_content);
        tvButton = findViewById(R.id.tv_button);
        tvClose = findViewById(R.id.tv_close);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Every registered view closes the dialog; the clicked view is not checked.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_first_dialog);
        findViews();
        tvButton.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        StatUtil.record("finish");
    }
}
