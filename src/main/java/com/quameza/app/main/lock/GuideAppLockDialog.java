/*
 * Shows a guide dialog whose text embeds a lock count and whose button opens
 * FixPermissionActivity. Callers pass the count through showWithCount, which stores it before
 * showing so that onCreate, run on the first show, can read it. updateText formats the count into
 * the text. The show listener reapplies it on every show, so a later showWithCount with a new
 * count refreshes the text.
 */
package com.quameza.app.main.lock;

import app.core.ConfigStore;
import app.core.DialogTracker;
import app.core.LockController;
import app.core.ServiceLocator2;
import app.core.ServiceLocator4;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.quameza.app.main.permission.FixPermissionActivity;
import com.qianhuan.master.fastclean.R;

public class GuideAppLockDialog extends CMDialog {

    @BindView(R.id.iv_dialog_close)
    public ImageView mIvDialogClose;
    @BindView(R.id.tv_dialog_text)
    public TextView mTvDialogText;
    @BindView(R.id.bt_dialog_protect)
    public Button mBtDialogProtect;
    @BindView(R.id.iv_dialog_top_image)
    public ImageView ivDialogTopImage;
    public Activity activity;
    /**
     * Read by onCreate and updateText. A value of zero or less at first creation leaves the dialog
     * with the layout's defaults.
     */
    public int lockCount;

    public GuideAppLockDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final void updateText() {
        // The views are null until ButterKnife.bind runs in onCreate, so a call before that does
        // nothing.
        if (mTvDialogText != null && mBtDialogProtect != null) {
            String formatStr = String.format(getContext().getString(R.string.app_lock_guide_dialog_text), lockCount);
            SpannableString spannableString = new SpannableString(formatStr);
            ForegroundColorSpan colorSpan_kill_count = new ForegroundColorSpan(Color.parseColor("#F82020"));
            // Colors only indexes 3 and 4, so a count of 5 and a count of 123 color the same two
            // positions. The span fits the count only where the resource puts it there.
            spannableString.setSpan(colorSpan_kill_count, 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvDialogText.setText(spannableString);
            mBtDialogProtect.setText(getContext().getString(R.string.app_lock_guide_dialog_button));
        }
    }

    public void showWithCount(boolean fullWidth, boolean isTab, int lockCount) {
        // Must be set before super.show, since the first show runs onCreate, which reads it.
        this.lockCount = lockCount;
        super.show(fullWidth, isTab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_app_lock);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        mIvDialogClose.setOnClickListener(v -> dismiss());
        ConfigStore configStore = ServiceLocator2.getInstance().get(ConfigStore.class);
        LockController lockController = ServiceLocator4.getInstance().get(LockController.class);

        DialogTracker.trackShown();

        // Returns before the image, button listener and show listener are set. A dialog first
        // created with no positive count therefore keeps doing nothing on later shows too.
        if (lockCount <= 0) {
            return;
        }
        ivDialogTopImage.setImageResource(R.drawable.bg_guide_dialog_permiss);
        mBtDialogProtect.setOnClickListener(v -> {
            DialogTracker.trackClick();
            FixPermissionActivity.start(getContext(), "dialog");
            dismiss();
        });
        // onCreate runs once per instance, so this show listener is what refreshes the text when a
        // later count arrives.
        setOnShowListener(dialog -> updateText());
        updateText();
    }
}
