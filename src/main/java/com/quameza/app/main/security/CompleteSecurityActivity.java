/*
 * Shows the antivirus completion screen. initView gets an AdManager, registers a listener, places
 * a native ad in the ad container, sets the toolbar title and its close action, and slides the
 * scroll view in from below. A back press first records a stat and asks the manager for an
 * interstitial, and only leaves itself when none was shown. onDestroy releases that interstitial
 * and removes the listener, but only when the manager was obtained.
 */
package com.quameza.app.main.security;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.Analytics;
import app.core.BaseActivity;
import app.core.CountdownTimer;
import app.core.ServiceLocator;
import app.core.ServiceLocator2;
import app.core.SimpleAdListener;
import app.core.StatsLogger;
import app.core.UiHelper;

import butterknife.BindView;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class CompleteSecurityActivity extends BaseActivity {

    @BindView(R.id.tick_view)
    public TextView tickView;
    @BindView(R.id.tv_optimize_info)
    public TextView tvOptimizeInfo;
    @BindView(R.id.ll_text)
    public LinearLayout llText;
    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.lin_second)
    public LinearLayout linSecond;
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_security;
    }

    /**
     * Registered in initView and removed again in onDestroy, so both calls must see this same
     * instance.
     */
    public AdListener adListener = new SimpleAdListener() {
        @Override
        public void onAdClosed(AdInfo info, Object extra) {
            super.onAdClosed(info, extra);
        }
    };
    public AdManager adManager;

    /**
     * Posting waits until layout has run, so getMeasuredHeight gives the real height. The view
     * starts one full height below its place and moves to 0 over 700 ms: a height of 1200 animates
     * translationY from 1200 to 0.
     */
    public final void animateScrollIn() {
        scrollView.post(() -> {
            // The runnable runs later, and the binding's unbind sets this field to null, so the
            // check avoids using a cleared view.
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                int height = scrollView.getMeasuredHeight();
                ObjectAnimator scrollViewAnimator = ObjectAnimator.ofFloat(scrollView, "translationY", height, 0);
                scrollViewAnimator.setDuration(700);
                scrollViewAnimator.start();
            }
        });
    }

    public final void setupToolbar() {
        myToolbar.setOnClickCloseListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        StatsLogger.record("interstitial_result");
        // Leaves directly only when no interstitial was shown.
        boolean isBack = adManager.showAd(this, "interstitial_result", "cancel");
        Analytics.log("interstitial_result", "impression");
        if (!isBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null if initView never assigned it.
        if (adManager != null) {
            adManager.releaseAd("interstitial_result");
            adManager.removeListener(adListener);
        }
    }

    @Override
    public void initView() {
        UiHelper.init();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
        // The manager must be set before the addListener and showAdInContainer calls below, and
        // onBackPressed relies on it being set.
        adManager = ServiceLocator.getInstance().getService(AdManager.class);
        CountdownTimer countdownTimer = ServiceLocator2.getInstance().getService(CountdownTimer.class);
        adManager.addListener(this, adListener);
        StatsLogger.record("native_result");
        adManager.showAdInContainer("native_result", flAdContainer);
        myToolbar.setTitle("杀毒");
        setupToolbar();
        animateScrollIn();
    }
}
