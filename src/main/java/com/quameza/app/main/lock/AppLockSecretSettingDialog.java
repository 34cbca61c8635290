/*
 * Shows a dialog that offers to set up a secret guard. Close and never-remind each log a click,
 * dismiss the dialog, then report -2 to the optional clickListener. Never-remind also turns
 * reminders off in the shared LockController. Set up logs a click and, while the host activity is
 * not finishing, starts SecretGuardActivity with 102, dismisses and reports -1. The -1 and -2
 * values match DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
 */
package com.quameza.app.main.lock;

import app.core.LockController;
import app.core.ServiceLocator4;
import app.core.StatsTracker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class AppLockSecretSettingDialog extends CMDialog {
    @BindView(R.id.iv_dialog_close)
    public ImageView mIvDialogClose;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    public final Activity activity;
    /**
     * Stays null unless setClickListener is called, and while null the button clicks are not
     * reported to anyone.
     */
    public OnClickListener clickListener;

    public AppLockSecretSettingDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }


    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_lock_secret_setting);
        ButterKnife.bind(this);
        // Outside touches are ignored but back still cancels, and a cancel does not reach
        // clickListener.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // onCreate runs once per dialog instance, so showing the same dialog again logs no second
        // show.
        StatsTracker.trackShow();
        mIvDialogClose.setOnClickListener(v -> {
            StatsTracker.trackClick("close");
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(this, -2);
            }
        });
        mTvCancel.setOnClickListener(v -> {
            StatsTracker.trackClick("no_reminder");
            // Saves the never-remind choice through LockController before the dialog goes away.
            ServiceLocator4.getInstance().get(LockController.class).setRemindEnabled(false);
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(this, -2);
            }
        });
        mTvOk.setOnClickListener(v -> {
            StatsTracker.trackClick("set_up");
            // If the host is finishing, the click is logged but nothing else happens: no activity
            // starts and the dialog stays open.
            if (activity != null && !activity.isFinishing()) {
                SecretGuardActivity.start(activity, 102);
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(this, -1);
                }
            }
        });
    }
}
