/*
 * Plays a completion Lottie animation and starts a 2000 countdown. When it ends, the activity
 * tries to show an interstitial. If none is shown it opens the result page with 9 and the "from"
 * value and finishes. If one is shown, the next onResume does that instead. onPause stops the
 * timer and pauses the animation, and onResume restarts only a timer that onPause stopped.
 */
package com.quameza.app.main.security;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import app.core.AnimatorUtils;
import app.core.AdManager;
import app.core.Analytics;
import app.core.BaseActivity;
import app.core.CountdownTimer;
import app.core.ServiceLocator;
import app.core.ServiceLocator2;
import app.core.StatsLogger;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.result.CompletePageActivity;
import com.qianhuan.master.fastclean.R;

public class SecurityEndActivity extends BaseActivity {
    /**
     * Puts the caller's value under "from" and applies the slide transition after starting the
     * activity.
     */
    public static void start(Activity activity, String from) {
        Intent intent = new Intent(activity, SecurityEndActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_right, R.anim.anim_slide_left);
    }

    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.lottie_end)
    public LottieAnimationView lottieEnd;

    public CountdownTimer countdownTimer;
    /**
     * Set by the countdown callback; true means an interstitial covered this screen, so the next
     * onResume moves on to the result page.
     */
    public boolean adShown;
    /**
     * True only between an onPause that stopped the timer and the following onResume.
     */
    private boolean timerStopped;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_end;
    }

    public AdManager adManager;

    @Override
    public void finish() {
        super.finish();
        if (adManager != null) {
            adManager.releaseAd("interstitial_result");
        }
        AnimatorUtils.stopAnimation(lottieEnd);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopped while paused; restarted in onResume.
        if (countdownTimer != null) {
            countdownTimer.stop();
            timerStopped = true;
        }
        if (lottieEnd != null) {
            lottieEnd.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An interstitial was shown; continue to the result page once back.
        if (adShown) {
            CompletePageActivity.launchResult(this, 9, getFrom());
            finish();
        } else {
            if (lottieEnd != null) {
                lottieEnd.resumeAnimation();
            }
            // The restart calls startCountdown, which always passes 2000 again rather than the
            // time that was left.
            if (timerStopped && countdownTimer != null) {
                timerStopped = false;
                startCountdown();
            }
        }
    }

    @OnClick(R.id.image_back)
    public void onViewClicked() {
        finish();
        countdownTimer.stop();
    }

    @Override
    public void initView() {
        Analytics.logWithContext(this, "animation_create");
        adManager = ServiceLocator.getInstance().getService(AdManager.class);
        lottieEnd.clearAnimation();
        lottieEnd.setAnimation("anim/security/complete.json");
        countdownTimer = ServiceLocator2.getInstance().getService(CountdownTimer.class);
        startCountdown();
    }

    private void startCountdown() {
        // The callback records the stat and asks for an interstitial. A false result navigates at
        // once; a true result leaves adShown set for onResume.
        countdownTimer.start(2000, 0, times -> {
            StatsLogger.record("interstitial_result");
            adShown = adManager.showAd(this, "interstitial_result", "complete");
            if (!adShown) {
                CompletePageActivity.launchResult(this, 9, getFrom());
                finish();
            }
        });
    }

}
