/*
 * Shows the finish screen after one of the optimize features. initViews reads the feature type and
 * cleaned size from the launch intent, sets the toolbar title and tick icon for that type, and
 * starts OptimizeTask, whose callbacks write the summary text. Ads run alongside: closing the
 * result interstitial finishes the screen, a back press requests a back interstitial, and
 * onDestroy closes the ad and removes the listener. The static launchers start
 * CompletePageActivityOld, passing the same extras this class reads.
 */
package com.quameza.app.main.result;

import app.core.AdInfo;
import app.core.AdManager;
import app.core.AdListener;
import app.core.Analytics;
import app.core.AppLockManager;
import app.core.BaseActivity2;
import app.core.BoostManager;
import app.core.CleanFeatureFlag;
import app.core.OptimizeTask;
import app.core.Prefs;
import app.core.ServiceLocator;
import app.core.ServiceLocator4;
import app.core.SimpleAdListener;
import app.core.StatsLogger;
import app.core.StringUtils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class CompletePageActivity extends BaseActivity2 {
    @BindView(R.id.iv_tick)
    public ImageView tickView;
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.scrollView)
    public View scrollView;
    @BindView(R.id.tv_complete_info)
    public TextView tvOptimizeInfo;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    /**
     * Looked up in initViews. Only the boost, deep boost, cooldown and battery-save callbacks read
     * it, to get the released amount for the type.
     */
    public BoostManager memoryBooster;
    /**
     * When isEnabled returns true for a callback's index, only the generic complete_info_over text
     * is shown. Otherwise recordOptimize(type) runs and the detailed text is built.
     */
    public CleanFeatureFlag resultManager;
    /**
     * Taken from the clean_memory_size extra. It is null when the launcher got an empty size,
     * because the extra is then never put.
     */
    public String cleanMemorySize;
    /**
     * Holds the last value from getReleasedSize, used as the format argument of the boost,
     * cooldown and battery texts.
     */
    public int releasedAmount;
    /**
     * Values 0 to 9 choose a title and icon in setupResultByType.
     */
    public int optimizeType;
    public AdManager adManager;

    /**
     * Only closing the interstitial_result placement finishes the activity. Other placements, or a
     * null ad, leave the screen open.
     */
    public AdListener adListener = new SimpleAdListener() {
        @Override
        public void onAdClosed(AdInfo ad, Object extra) {
            super.onAdClosed(ad, extra);
            if (ad != null && "interstitial_result".equals(ad.getPlacement())) {
                finish();
            }
        }

    };


    /**
     * Passes an empty size, so no clean_memory_size extra is added and the result screen reads
     * null.
     */
    public static void launchResult(Activity activity, int optimizeType, String from) {
        launchResultWithExtras(activity, optimizeType, "", from);
    }

    /**
     * The size extra is put only when it is non-empty. The slide animations apply to the calling
     * activity right after it starts the new one.
     */
    public static void launchResultWithExtras(Activity activity, int optimizeType, String cleanSize, String from) {
        Intent intent = new Intent(activity, CompletePageActivityOld.class);
        intent.putExtra("optimize_type", optimizeType);
        intent.putExtra("from", from);
        if (!StringUtils.isEmpty(cleanSize)) {
            intent.putExtra("clean_memory_size", cleanSize);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_bottom, R.anim.anim_slide_top);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_complete_page;
    }

    @Override
    public void onBackPressed() {
        // adManager stays null until initViews runs, so a back press before then skips the ad.
        if (adManager != null) {
            adManager.showInterstitial(CompletePageActivity.this, "interstitial_result_back", "back");
        }
        // The back interstitial is requested first, and then the default back handling closes the
        // screen.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the listener that was passed to loadAd, so later ad events no longer reach
        // this destroyed activity.
        if (adManager != null) {
            adManager.closeAd("interstitial_result");
            adManager.removeAdListener(adListener);
        }
    }

    @Override
    public void initViews() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
        // The ad load starts before the result setup, and the native_result view is attached into
        // flContainer right away.
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        adManager.loadAd(this, adListener);
        StatsLogger.logEvent("native_result");
        Analytics.attachAdView(adManager.getNativeAdView("native_result", flContainer), flContainer);
        memoryBooster = ServiceLocator4.getInstance().get(BoostManager.class);
        resultManager = ServiceLocator4.getInstance().get(CleanFeatureFlag.class);
        // Without the extra, the type falls back to 1, so a bare intent shows the type 1 title and
        // icon.
        optimizeType = getIntent().getIntExtra("optimize_type", 1);
        cleanMemorySize = getIntent().getStringExtra("clean_memory_size");
        setupResultByType(optimizeType);
        animateScrollViewIn();

        // Only type 0 also enables the app lock. It sets app_lock_clean_show to 1 while it is
        // still 0, and later visits leave it at 1.
        if (optimizeType == 0){
            ServiceLocator4.getInstance().get(AppLockManager.class).enableAppLock();

            if (Prefs.getInt("app_lock_clean_show",0) == 0){
                Prefs.putInt("app_lock_clean_show",1);
            }

        }
    }


    /**
     * Posting waits until layout has measured the scroll view. The view then starts one full
     * height below its place and slides up over 700 ms; a height of 1200 px animates translationY
     * from 1200 to 0.
     */
    public final void animateScrollViewIn() {
        scrollView.post(() -> {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                int height = scrollView.getMeasuredHeight();
                ObjectAnimator animationUp = ObjectAnimator.ofFloat(scrollView, "translationY", height, 0);
                animationUp.setDuration(700);
                animationUp.start();
            }
        });

    }


    public final void setupResultByType(int type) {
        // Types outside 0 to 9 keep this empty title and a resource id of 0 for the tick icon.
        String title = "";
        int tick = 0;
        switch (type) {
            case 0:
                title = getString(R.string.clean_text);
                tick = R.drawable.icon_clean_wancheng;
                break;
            case 1:
                title = getString(R.string.boost_text);
                tick = R.drawable.icon_boost_wancheng;
                break;
            case 2:
                title = getString(R.string.cooler_text);
                tick = R.drawable.icon_cool_wancheng;
                break;
            case 3:
                title = getString(R.string.battery_saver_text);
                tick = R.drawable.icon_bartery_wancheng;
                break;
            case 4:
                title = getString(R.string.deep_clean_text);
                tick = R.drawable.ic_deep_clean;
                break;
            case 5:
                title = getString(R.string.deep_boost_text);
                tick = R.drawable.ic_deep_boost;
                break;
            case 6:
                title = getString(R.string.wechat);
                tick = R.drawable.icon_weixinjieshu;
                break;
            case 7:
                title = getString(R.string.video_clean_text);
                tick = R.drawable.icon_shipinjieshu;
                break;
            // Type 8 reuses the type 0 tick icon with its own title.
            case 8:
                title = getString(R.string.download_clean);
                tick = R.drawable.icon_clean_wancheng;
                break;
            case 9:
                title = getString(R.string.safe);
                tick = R.drawable.antivirus_end_icon;
                break;
        }
        myToolbar.setTitle(title);
        // The close button goes through onBackPressed, so it also requests the back interstitial
        // before closing.
        myToolbar.setOnClickCloseListener(view -> onBackPressed());
        tickView.setImageResource(tick);

        // Every callback sets tvOptimizeInfo and then calls finishOptimizeStep. They differ in
        // which flag index they test, which string they format, and whether they call
        // onResultShown.
        OptimizeTask.start(type, new OptimizeTask.Callback() {
            @Override
            public void onCleanFinished() {
                // If index 0 is enabled, the text is generic, and both recordOptimize and
                // onResultShown are skipped.
                if (resultManager.isEnabled(0)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    resultManager.recordOptimize(type);

                    // cleanMemorySize may be null when no size extra was passed, and a null
                    // argument formats as the text null.
                    tvOptimizeInfo.setText(getString(R.string.complete_info_storage, cleanMemorySize));
                    // Only the clean, boost, cooldown and battery-save callbacks call
                    // onResultShown, and only on their detailed branch. The deep clean, deep
                    // boost, security, WeChat, video and download callbacks never call it.
                    onResultShown();
                }
                finishOptimizeStep();
            }

            @Override
            public void onDeepCleanFinished() {
                if (resultManager.isEnabled(4)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    resultManager.recordOptimize(type);

                    tvOptimizeInfo.setText(getString(R.string.complete_info_storage, cleanMemorySize));
                }
                finishOptimizeStep();
            }


            @Override
            public void onSecurityFinished() {
                // The security result has no flag check and no recordOptimize, so it always shows
                // the same text.
                tvOptimizeInfo.setText(R.string.complete_security);
                finishOptimizeStep();
            }

            @Override
            public void onBoosterFinished() {
                if (resultManager.isEnabled(1)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    resultManager.recordOptimize(type);

                    // The released amount is fetched for the same type that was given to
                    // OptimizeTask, then formatted as the integer argument.
                    releasedAmount = memoryBooster.getReleasedSize(type);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_booster, releasedAmount));
                    onResultShown();
                }
                finishOptimizeStep();
            }

            @Override
            public void onDeepBoostFinished() {
                if (resultManager.isEnabled(5)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    resultManager.recordOptimize(type);

                    releasedAmount = memoryBooster.getReleasedSize(type);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_booster, releasedAmount));
                }
                finishOptimizeStep();
            }

            @Override
            public void onCooldownFinished() {
                if (resultManager.isEnabled(2)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    resultManager.recordOptimize(type);

                    releasedAmount = memoryBooster.getReleasedSize(type);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_cooldown, releasedAmount));
                    onResultShown();
                }
                finishOptimizeStep();
            }

            @Override
            public void onBatterySaveFinished() {
                if (resultManager.isEnabled(3)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    resultManager.recordOptimize(type);


                    releasedAmount = memoryBooster.getReleasedSize(type);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_save_battery, releasedAmount));
                    onResultShown();
                }
                finishOptimizeStep();
            }

            @Override
            public void onWeChatFinished() {
                // The WeChat, video and deep boost callbacks all test flag index 5.
                if (resultManager.isEnabled(5)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    resultManager.recordOptimize(type);

                    // An empty, null or "0B" size falls back to the generic text even after
                    // recordOptimize has run. A size such as "12MB" instead fills the WeChat
                    // string.
                    if (StringUtils.isEmpty(cleanMemorySize) || "0B".equals(cleanMemorySize)) {
                        tvOptimizeInfo.setText(R.string.complete_info_over);
                    } else {
                        tvOptimizeInfo.setText(getString(R.string.complete_info_wechat, cleanMemorySize));
                    }
                }
                finishOptimizeStep();
            }

            @Override
            public void onVideoCleanFinished() {
                if (resultManager.isEnabled(5)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    resultManager.recordOptimize(type);

                    if (StringUtils.isEmpty(cleanMemorySize) || "0B".equals(cleanMemorySize)) {
                        tvOptimizeInfo.setText(R.string.complete_info_over);
                    } else {
                        tvOptimizeInfo.setText(getString(R.string.complete_info_video, cleanMemorySize));
                    }
                }
                finishOptimizeStep();
            }

            @Override
            public void onDownloadCleanFinished() {
                // Download results skip both the flag check and recordOptimize, so only the size
                // decides between the generic text and the download text.
                if (StringUtils.isEmpty(cleanMemorySize) || "0B".equals(cleanMemorySize)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    tvOptimizeInfo.setText(getString(R.string.download_clean_result, cleanMemorySize));
                }
                finishOptimizeStep();
            }

        });


    }

    public final void finishOptimizeStep() {
    }
}
