/*
 * Shows the result screen after a notification clean: the number of cleaned items arrives as an
 * intent extra and is shown next to the toolbar title, a native ad is placed in the ad container,
 * and the scroll view slides up into place. start() is the entry point; it packs the count and
 * sets the slide transition. initView fetches the AdManager, reads the count, then fills the text
 * and runs the animation, in that order. Back press first offers an interstitial, and onDestroy
 * releases that ad slot and the load listener.
 */
package com.quameza.app.main.notificatoin;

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

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class CompleteNotificaionActivity extends BaseActivity {

    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.lin_second)
    public LinearLayout linSecond;
    /**
     * Passed to adManager.loadAd in initView and removed again in onDestroy; its load callback
     * only forwards to the base listener.
     */
    public AdListener adListener = new SimpleAdListener() {

        @Override
        public void onAdLoaded(AdInfo adInfo, Object object) {
            super.onAdLoaded(adInfo, object);

        }
    };
    @BindView(R.id.tv_optimize_info)
    public TextView tvOptimizeInfo;

    @BindView(R.id.ll_text)
    public LinearLayout llText;
    public AdManager adManager;

    /**
     * The size becomes the EXTRA_CLEAN_SIZE extra that initView reads back into cleanSize;
     * NotificationEndActivity calls this with the count it was handed.
     */
    public static void start(Activity activity, int size) {
        Intent intent = new Intent(activity, CompleteNotificaionActivity.class);
        intent.putExtra(EXTRA_CLEAN_SIZE, size);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_bottom, R.anim.anim_slide_top);
    }

    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;



    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    private static final String EXTRA_CLEAN_SIZE = "clean_size";
    /**
     * Stays 0 when the launching intent carries no EXTRA_CLEAN_SIZE, so the text then reads 0
     * items.
     */
    public int cleanSize = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_complete_notification;
    }


    /**
     * Animate the scroll view sliding up from the bottom.
     */
    public final void animateScrollIn() {
        // Posting defers the work until after layout, so getMeasuredHeight returns the real
        // height; e.g. a 1200 px view starts 1200 px below its slot and moves to 0 over 700 ms.
        scrollView.post(() -> {
            // The runnable runs later than the call, so the bound view may already have been
            // cleared by then.
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                int h = scrollView.getMeasuredHeight();
                ObjectAnimator scrollAnimator = ObjectAnimator.ofFloat(
                        scrollView,
                        "translationY",
                        h,
                        0
                );
                scrollAnimator.setDuration(700);
                scrollAnimator.start();
            }
        });
    }

    /**
     * Set up the toolbar and display cleaning information.
     */
    public final void setupToolbarAndInfo() {
        myToolbar.setOnClickCloseListener(view -> finish());
        // Reads cleanSize, so initView must set it from the intent before this runs.
        tvOptimizeInfo.setText("已清理" + cleanSize + "条");
    }

    @Override
    public void onBackPressed() {
        StatsLogger.log("interstitial_result");
        // The default back handling, which finishes the screen, runs only when showInterstitial
        // reports that no ad was shown.
        boolean isShowAd = adManager.showInterstitial(this, "interstitial_result", "cancel");
        Analytics.logEvent("interstitial_result", "impression");
        if (!isShowAd) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adManager is assigned only in initView, so it is null if the screen is destroyed before
        // that ran.
        if (adManager != null) {
            adManager.clearAd("interstitial_result");
            adManager.removeListener(adListener);
        }
    }

    @Override
    public void initView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
        // Must be assigned before loadAd and showAd below, and before onBackPressed can use it.
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        CountdownTimer countdownTimer = ServiceLocator2.getInstance().get(CountdownTimer.class);
        adManager.loadAd(this, adListener);
        StatsLogger.log("native_result");
        adManager.showAd("native_result", flAdContainer);
        // Retrieve the size of the cleaned data from the intent
        cleanSize = getIntent().getIntExtra(EXTRA_CLEAN_SIZE, 0);

        // Load the title string and set it on the toolbar
        String title = getString(R.string.notification_cleaner_text);
        // The count text is set by setupToolbarAndInfo only after cleanSize has been read above.
        myToolbar.setTitle(title);
        // Initialize toolbar and display cleaning information
        setupToolbarAndInfo();
        // Perform scroll animation
        animateScrollIn();
    }

}
