/*
 * Shows a two-step permission guide that highlights step one or step two by permissionType, and
 * starts polling for the granted permission when its button is tapped. The order is: set
 * permissionType, then show the dialog, which builds the views and highlights the step in
 * onCreate. The button then dismisses the dialog, calls checkPermission and posts a guidance
 * animation 300 ms later. checkPermission fetches a CountdownTimer whose ticks check the
 * permission. Once it is granted, a tick opens AppLockListActivity and marks the lock enabled and
 * the permission step done. The timer and Handler are fields so that onDetachedFromWindow can stop
 * them.
 */
package com.quameza.app.main.lock;

import app.core.CountdownTimer;
import app.core.FloatWindowUtils;
import app.core.LockController;
import app.core.PollCallback;
import app.core.ServiceLocator2;
import app.core.ServiceLocator4;
import app.core.StatsTracker;
import app.core.TopAppUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cm.lib.view.CMDialog;

import com.qianhuan.master.fastclean.R;

public class GuidePermissionTipDialog extends CMDialog {

    public ImageView ivOne;
    public ImageView ivTwo;
    public ImageView ivLine;
    public TextView tvOne;
    public TextView tvTwo;
    public Button btRequest;
    /**
     * Holds the constructor's AppCompatActivity, which is later cast to FragmentActivity. The cast
     * always holds because AppCompatActivity extends FragmentActivity.
     */
    public Context hostContext;
    /**
     * Created lazily on the first button click, on the thread that handles the click.
     */
    public Handler handler;

    /**
     * Call this before the first show, because refreshViews reads the type in onCreate and
     * checkPermission reads it on click.
     */
    public void setPermissionType(String permissionType) {
        this.permissionType = permissionType;
    }

    /**
     * Only "one_permission" and "two_permission" are matched. A null or any other value highlights
     * step two and makes checkPermission start nothing.
     */
    public String permissionType;
    /**
     * Replaced on each checkPermission call that starts a poll, after the previous timer is
     * stopped.
     */
    public CountdownTimer timer;

    public GuidePermissionTipDialog(AppCompatActivity activity) {
        super(activity);
        hostContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide_permission_dialog);
        setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes the dialog, so the request button is the only
        // way out.
        setCancelable(false);
        initViews();
        refreshViews();
    }

    public final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // Picks the usage-access animation while that permission is missing and the overlay
            // one otherwise. The animation therefore follows the permission state at the moment it
            // runs, not permissionType.
            String type = (!TopAppUtils.hasUsageStatsPermission(getContext())) ? "guide_usage" : "guide_alert";
            FloatWindowUtils.showGuidanceFloat(
                    ((FragmentActivity) hostContext),
                    "anim/" + type + "/images",
                    "anim/" + type + "/data.json", 2000L, 1.5f);
        }
    };

    public final void initViews() {
        ivOne = (ImageView) findViewById(R.id.iv_one);
        ivLine = (ImageView) findViewById(R.id.iv_line);
        ivTwo = (ImageView) findViewById(R.id.iv_two);
        tvOne = (TextView) findViewById(R.id.tv_one);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        btRequest = (Button) findViewById(R.id.bt_request);
        // Fills the first step's text with the app name string.
        tvOne.setText(hostContext.getString(R.string.guide_permission_dialog_content1, hostContext.getResources().getString(com.qq.e.R.string.app_name)));
        tvTwo.setText(hostContext.getString(R.string.guide_permission_dialog_content3));
        btRequest.setOnClickListener(v -> {
            dismiss();
            // Runs after dismiss. The poll it starts outlives the dialog and stops itself on a
            // grant or when the host is destroyed.
            checkPermission();
            // 设置延迟 300 毫秒后启动动画帧
            if (handler == null) handler = new Handler();
            // Removing first keeps a single pending animation if the button is tapped again within
            // 300 ms.
            handler.removeCallbacks(animationRunnable);
            handler.postDelayed(animationRunnable, 300);
        });
    }

    public final void refreshViews() {
        // Calling equals on the constant keeps a null type from throwing.
        if ("one_permission".equals(permissionType)) {
            ivOne.setImageResource(R.drawable.tanchuang_1);
            ivLine.setImageResource(R.drawable.xuxianhui);
            ivTwo.setImageResource(R.drawable.tanchuang_2);
            tvOne.setTextColor(Color.parseColor("#0F7FE7"));
            tvTwo.setTextColor(Color.parseColor("#BBBBBB"));
            // Logs the stage entered each time the views are refreshed, which onCreate does once
            // per instance.
            StatsTracker.trackStageEnter("user_stage");
        } else {
            ivOne.setImageResource(R.drawable.tanchuang_1hui);
            ivLine.setImageResource(R.drawable.xuxian);
            ivTwo.setImageResource(R.drawable.icon_2lan);
            tvOne.setTextColor(Color.parseColor("#BBBBBB"));
            tvTwo.setTextColor(Color.parseColor("#0F7FE7"));
            StatsTracker.trackStageEnter("float_window");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops polling and drops any pending animation when the dialog window goes away. Either
        // one may be null if the button was never tapped.
        if (timer != null) {
            timer.stop();
        }
        if (handler != null) {
            handler.removeCallbacks(animationRunnable);
        }
    }

    public final void checkPermission() {

        // Polls only when the permission is missing and its guide should be shown. Otherwise the
        // click ends with the dismiss and the animation.
        if ("one_permission".equals(permissionType) && !TopAppUtils.hasUsageStatsPermission(getContext()) && TopAppUtils.shouldShowUsageGuide(getContext())) {
            if (timer != null) {
                timer.stop();
            }
            timer = ServiceLocator2.getInstance().get(CountdownTimer.class);
            timer.startCountdown(500L, 500L, new PollCallback() {
                @Override
                public void onTick(long tick) {
                    Context context = getContext();
                    if (context == null) return;
                    // A destroyed host stops the poll for good, so a grant that comes after that
                    // is never acted on.
                    if (((FragmentActivity) hostContext).isDestroyed()) {
                        timer.stop();
                        return;
                    }
                    Log.d(GuidePermissionTipDialog.class.getSimpleName(), "onComplete: hasUsageStatsPermission");
                    // On a grant the timer is stopped first, so later ticks do not open the list
                    // activity again.
                    if (TopAppUtils.hasUsageStatsPermission(context)) {
                        timer.stop();
                        StatsTracker.trackStage("user_stage");
                        AppLockListActivity.start(GuidePermissionTipDialog.this.getContext());
                        ServiceLocator4.getInstance().get(LockController.class).markLockEnabled();
                        ServiceLocator4.getInstance().get(LockController.class).markPermissionDone();
                    }
                }
            });
        } else if ("two_permission".equals(permissionType) && !TopAppUtils.hasAlertWindowPermission(getContext()) && TopAppUtils.shouldShowAlertGuide(getContext())) {
            if (timer != null) {
                timer.stop();
            }
            timer = ServiceLocator2.getInstance().get(CountdownTimer.class);
            timer.startCountdown(500L, 500L, new PollCallback() {
                @Override
                public void onTick(long tick) {
                    Context context = getContext();
                    if (context == null) return;
                    if (((FragmentActivity) hostContext).isDestroyed()) {
                        timer.stop();
                        return;
                    }
                    Log.d(GuidePermissionTipDialog.class.getSimpleName(), "onComplete: hasAlertWindowPermission");
                    // Logs a second debug line only on a grant, then follows the same steps as the
                    // usage branch with the float_window stage.
                    if (TopAppUtils.hasAlertWindowPermission(context)) {
                        Log.d(GuidePermissionTipDialog.class.getSimpleName(), "onComplete: hasAlertWindowPermissionsss");
                        timer.stop();
                        StatsTracker.trackStage("float_window");
                        AppLockListActivity.start(GuidePermissionTipDialog.this.getContext());
                        ServiceLocator4.getInstance().get(LockController.class).markLockEnabled();
                        ServiceLocator4.getInstance().get(LockController.class).markPermissionDone();
                    }
                }
            });
        }
    }
}
