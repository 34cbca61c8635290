/*
 * Shows a short transition screen between the clean and its result. start() passes the cleaned
 * count as an extra; initView reads it and starts the countdown. When the countdown fires, the
 * same count goes to CompleteNotificaionActivity and this screen finishes. The back image and
 * onDestroy both stop the countdown, so the callback cannot fire after the user leaves.
 */
package com.quameza.app.main.notificatoin;

import app.core.Analytics;
import app.core.BaseActivity;
import app.core.CountdownTimer;
import app.core.ServiceLocator2;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qianhuan.master.fastclean.R;

public class NotificationEndActivity extends BaseActivity {

    @BindView(R.id.rl_first)
    public RelativeLayout rlFirst;
    @BindView(R.id.image_back)
    public ImageView imageBack;
    public CountdownTimer countdownTimer;
    private static final String EXTRA_CLEAN_SIZE = "clean_size";

    /**
     * Shares the "clean_size" key with CompleteNotificaionActivity, though each class declares its
     * own constant.
     */
    public static void start(Activity activity, int size) {
        Intent intent = new Intent(activity, NotificationEndActivity.class);
        intent.putExtra(EXTRA_CLEAN_SIZE, size);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_right, R.anim.anim_slide_left);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_end;
    }

    @Override
    public void initView() {
        Analytics.logScreen(this, "animation_create");
        // Defaults to 0 when the extra is absent.
        cleanSize = getIntent().getIntExtra(EXTRA_CLEAN_SIZE, 0);
        countdownTimer = ServiceLocator2.getInstance().get(CountdownTimer.class);
        // Move on to the result screen when the timer fires
        countdownTimer.startTimer(2000, 0, tick -> {
            CompleteNotificaionActivity.start(this, cleanSize);
            finish();
        });


    }

    @OnClick({R.id.image_back})
    public void onViewClicked() {
        finish();
        countdownTimer.stop();
    }

    @Override
    protected void onDestroy() {
        // countdownTimer is set only in initView, so it can be null here.
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
        super.onDestroy();
    }

    public int cleanSize = 0;

}
