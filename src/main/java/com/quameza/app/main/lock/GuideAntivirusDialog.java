/*
 * Shows a guide dialog in one of two modes chosen at construction. The antivirus mode opens
 * SecurityScanActivity. The app lock mode shows the lock count and opens either the lock guide or
 * the lock screen. onCreate sets the images, texts and protect button for the mode, and the
 * button's click both navigates and dismisses. Every dismissal goes through the overridden dismiss
 * and notifies the shared AntivirusState, including back press and outside touch, which reach it
 * through Dialog.cancel.
 */
package com.quameza.app.main.lock;

import app.core.AntivirusState;
import app.core.LockController;
import app.core.ServiceLocator4;
import app.core.StatsTracker;
import app.core.UiHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.quameza.app.main.security.SecurityScanActivity;
import com.qianhuan.master.fastclean.R;

public class GuideAntivirusDialog extends CMDialog {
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
     * Defaults to app lock mode, and only the two-argument constructor can set it to true.
     */
    public boolean antivirusMode = false;

    public GuideAntivirusDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public GuideAntivirusDialog(AppCompatActivity activity, boolean mode) {
        this(activity);
        antivirusMode = mode;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        AntivirusState bridge = ServiceLocator4.getInstance().get(AntivirusState.class);
        // Runs after super.dismiss, so the state is notified once the dialog is already gone.
        bridge.onDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_antivirus);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        LockController lockController = ServiceLocator4.getInstance().get(LockController.class);
        mIvDialogClose.setOnClickListener(v -> dismiss());
        if (antivirusMode) {
            UiHelper.markAntivirusShown();
            ivDialogTopImage.setImageResource(R.drawable.bg_guide_dialog_antivirus);
            mTvDialogText.setText(getContext().getString(R.string.antivirus_guide_dialog_text));
            mBtDialogProtect.setText(getContext().getString(R.string.antivirus_kill));
            mBtDialogProtect.setBackgroundResource(R.drawable.bg_function_button_red);
            // In antivirus mode the close icon is hidden, leaving the button, back or an outside
            // touch as the ways out.
            mIvDialogClose.setVisibility(View.GONE);
        } else {
            mIvDialogClose.setVisibility(View.VISIBLE);
            ivDialogTopImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ivDialogTopImage.setImageResource(R.drawable.bg_guide_dialog_app_lock);
            int hitCount = lockController.getLockCount();
            // A negative count returns before the text is set and before the protect button gets a
            // listener, so the button then does nothing. Zero still goes on.
            if (hitCount < 0) {
                return;
            }
            String formatStr = String.format(getContext().getString(R.string.app_lock_guide_dialog_text), hitCount);
            SpannableString spannableString = new SpannableString(formatStr);
            ForegroundColorSpan colorSpan_kill_count = new ForegroundColorSpan(Color.parseColor("#F82020"));
            // Colors the characters at indexes 3 and 4 (the end is exclusive) with #F82020. A
            // count of 5 and a count of 123 color the same two positions, so the span lines up
            // with the count only where the string resource places it.
            spannableString.setSpan(colorSpan_kill_count, 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvDialogText.setText(spannableString);
            mBtDialogProtect.setText(getContext().getString(R.string.app_lock_guide_dialog_button));
            mBtDialogProtect.setBackgroundResource(R.drawable.bg_function_button);
        }
        mBtDialogProtect.setOnClickListener(v -> {

            if (antivirusMode) {
                UiHelper.markAntivirusClicked();
                Intent scanIntent = new Intent(activity, SecurityScanActivity.class);
                scanIntent.putExtra("from", "dialog");
                activity.startActivity(scanIntent);
            } else {
                StatsTracker.trackProtectClick();
                // A null or empty saved question sends the user to the setup guide. Otherwise the
                // lock screen opens with 4.
                if (TextUtils.isEmpty(lockController.getSavedQuestion())) {
                    AppLockGuideActivity.start(activity);
                } else {
                    AppLockActivity.start(activity, 4);
                }
            }
            // Dismisses after starting the activity in both modes, which also triggers
            // AntivirusState.onDismiss.
            dismiss();
        });
    }
}
