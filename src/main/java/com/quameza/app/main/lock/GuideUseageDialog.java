/*
 * Shows a permission explanation dialog that cannot be cancelled, with the app name in its text. A
 * click dismisses it, then requests the usage-access permission if that is missing, or else the
 * overlay permission if that is missing. Either request starts a CountdownTimer poll and opens the
 * settings request with 274. When a tick finds the permission granted, the poll stops, the stage
 * is logged, AppLockListActivity opens and the lock is marked enabled. onDetachedFromWindow stops
 * the timer.
 */
package com.quameza.app.main.lock;

import app.core.CountdownTimer;
import app.core.PackageUtils;
import app.core.PollCallback;
import app.core.ServiceLocator2;
import app.core.ServiceLocator4;
import app.core.StatsTracker;
import app.core.TopAppUtils;
import app.core.LockController;
import app.core.ToastUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

import java.util.Locale;

public class GuideUseageDialog extends CMDialog {
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.bt_action)
    public Button btAction;

    public AppCompatActivity activity;
    /**
     * Kept so that a new request and onDetachedFromWindow can stop the poll. Null until the first
     * click that needs a permission.
     */
    public CountdownTimer timer;

    public GuideUseageDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_useage);
        ButterKnife.bind(this);
        // The Locale affects only locale-sensitive formatting, and the single argument is the app
        // name from PackageUtils.
        tvContent.setText(
                String.format(Locale.CHINA,
                        getContext().getString(R.string.app_lock_permission_content),
                        PackageUtils.getAppName(getContext())
                ));
        tvContent.setTextColor(Color.parseColor("#666666"));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Stops any poll still running when the dialog window is removed.
            timer.stop();
        }
    }

    /**
     * Dismisses first, then acts on at most one permission. Usage access comes first, and overlay
     * is checked only when usage access is held or its guide should not show.
     */
    @OnClick
    public void onViewClicked() {
        dismiss();
        if (!TopAppUtils.hasUsageStatsPermission(getContext()) && TopAppUtils.shouldShowUsageGuide(getContext())) {
            if (timer != null) {
                timer.stop();
            }
            // The earlier poll is stopped above before this one is fetched, so this dialog never
            // keeps two polls of its own running.
            timer = ServiceLocator2.getInstance().get(CountdownTimer.class);
            timer.startCountdown(500L, 500L, new PollCallback() {
                @Override
                public void onTick(long tick) {
                    Context context = getContext();
                    if (context == null) return;
                    // A destroyed host stops the poll, and a grant that arrives afterwards is not
                    // acted on.
                    if (activity.isDestroyed()) {
                        timer.stop();
                        return;
                    }
                    if (TopAppUtils.hasUsageStatsPermission(context)) {
                        // Stopped first so later ticks do not start AppLockListActivity again.
                        // Unlike the permission tip dialog, only markLockEnabled is called here.
                        timer.stop();
                        StatsTracker.trackStage("user_stage");
                        AppLockListActivity.start(GuideUseageDialog.this.getContext());
                        ServiceLocator4.getInstance().get(LockController.class).markLockEnabled();
                    }
                }
            });
            // The settings request comes after the poll starts, so the poll is already running
            // while the user is in settings.
            ToastUtils.requestPermissionSettings(activity, 274);
        } else if (!TopAppUtils.hasAlertWindowPermission(getContext()) && TopAppUtils.shouldShowAlertGuide(getContext())) {
            if (timer != null) {
                timer.stop();
            }
            timer = ServiceLocator2.getInstance().get(CountdownTimer.class);
            timer.startCountdown(500L, 500L, new PollCallback() {
                @Override
                public void onTick(long tick) {
                    Context context = getContext();
                    if (context == null) return;
                    if (activity.isDestroyed()) {
                        timer.stop();
                        return;
                    }
                    if (TopAppUtils.hasAlertWindowPermission(context)) {
                        timer.stop();
                        StatsTracker.trackStage("float_window");
                        AppLockListActivity.start(GuideUseageDialog.this.getContext());
                        ServiceLocator4.getInstance().get(LockController.class).markLockEnabled();
                    }
                }
            });
            // Uses the same 274 as the usage branch. If neither branch applies, the click only
            // dismisses the dialog.
            ToastUtils.requestPermissionSettings(activity, 274);
        }
    }
}
