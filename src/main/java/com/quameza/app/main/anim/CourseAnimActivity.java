/*
 * Plays a full-screen Lottie animation for one of several cleaning courses, chosen by an integer
 * type extra, then goes to a result page, with an interstitial ad in between when one is shown.
 * init records a timestamp for types 0 to 3, picks the animation, title and hint, and posts a
 * background task for some types. When the animation ends, the ad is requested. If none is shown,
 * the result page opens at once; otherwise adListener's close callback or the next onResume
 * continues. The adShown and backPressed flags decide whether that step opens the result page or
 * just closes the screen. finish and onDestroy both release the animation and the ad listener.
 */
package com.quameza.app.main.anim;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.Analytics;
import app.core.AnimatorUtils;
import app.core.BaseActivity;
import app.core.BoostManager;
import app.core.FragmentTracker;
import app.core.StateStore;
import app.core.ServiceLocator;
import app.core.ServiceLocator2;
import app.core.ServiceLocator3;
import app.core.ServiceLocator4;
import app.core.SimpleAdListener;
import app.core.StatsLogger;
import app.core.TaskExecutor;
import app.core.TaskHelper;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cm.scene2.ui.simple.DisChargeActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.util.Random;

public class CourseAnimActivity extends BaseActivity {
    @BindView(R.id.lottie_scan)
    public LottieAnimationView mLottieScan;
    @BindView(R.id.my_toolbar)
    public MyToolbar mMyToolbar;
    @BindView(R.id.tv_anim_hint)
    public TextView mTvAnimHint;

    //  动画类型
    public int animType;
    //  来自哪里
    public String from;
    //  成功清理内容大小
    public String cleanMemorySize;
    /**
     * Set from showAd's result at animation end or on back press. When true, it stops a second ad
     * request and hands the next step to onAdClosed or onResume.
     */
    public boolean adShown;
    /**
     * Once true, the ad flow ends by closing the screen instead of opening the result page.
     */
    public boolean backPressed = false;
    /**
     * When true, navigateToResult opens DisChargeActivity instead of the result page.
     */
    public boolean toOther = false;
    public AdManager adManager;
    public TaskExecutor taskRunner;
    /**
     * Reacts only to the close of the 'interstitial_result' ad; it ignores other keys from the
     * shared manager.
     */
    public AdListener adListener = new SimpleAdListener() {
        @Override
        public void onAdClosed(AdInfo adInfo, Object arg1) {
            super.onAdClosed(adInfo, arg1);
            if (adInfo != null && "interstitial_result".equals(adInfo.getAdKey())) {
                if (!backPressed) {
                    navigateToResult();
                } else {
                    finish();
                }
            }
        }
    };

    /**
     * A caller without an Activity context gets FLAG_ACTIVITY_NEW_TASK, which the platform
     * requires to start an activity from outside a task. A null context does nothing.
     */
    public static void start(Context context, int courseId, String from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CourseAnimActivity.class);
        if (!Activity.class.isAssignableFrom(context.getClass())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("course_anim_type", courseId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * When the size string is null or empty, a size is made up: memory is 7 to 48 and percent is 5
     * to 11, and the size is percent/10 times memory, truncated. For example, memory 20 and
     * percent 7 give 0.7 × 20 = 14, so '14MB'. Results range from 3MB (0.5 × 7) to 52MB (1.1 ×
     * 48).
     */
    public static void startWithMemorySize(Context context, int courseId, String memorySize, String from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CourseAnimActivity.class);
        if (!Activity.class.isAssignableFrom(context.getClass())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("course_anim_type", courseId);
        if (TextUtils.isEmpty(memorySize)) {
            Random random = new Random();
            int memory = random.nextInt(42) + 7;
            int percent = random.nextInt(7) + 5;
            float f2 = (percent / 10f) * memory;
            memorySize = ((int) f2) + "MB";
        }
        intent.putExtra("from", from);
        intent.putExtra("clean_memory_size", memorySize);
        context.startActivity(intent);
    }

    /**
     * Overload that passes its arguments unchanged to startWithMemorySize.
     */
    public static void start(Context context, int courseId, String memorySize, String from) {
        startWithMemorySize(context, courseId, memorySize, from);
    }

    /**
     * Sends the size and the toOther flag but no 'from' extra, so from is null in init.
     */
    public static void start(Context context, int courseId, String memorySize, boolean toOther) {
        Intent intent = new Intent(context, CourseAnimActivity.class);
        if (!Activity.class.isAssignableFrom(context.getClass())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("course_anim_type", courseId);
        intent.putExtra("clean_memory_size", memorySize);
        intent.putExtra("is_to_other", toOther);
        context.startActivity(intent);
    }

    /**
     * Sends no size extra, so cleanMemorySize stays null and navigateToResult passes null on.
     */
    public static void startForOther(Context context, int courseId, boolean toOther, String from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CourseAnimActivity.class);
        if (!Activity.class.isAssignableFrom(context.getClass())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("course_anim_type", courseId);
        intent.putExtra("is_to_other", toOther);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_anim;
    }

    @Override
    public void init() {
        // Missing extras fall back to type 0, toOther false and null strings.
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            animType = getIntent().getIntExtra("course_anim_type", 0);
            cleanMemorySize = getIntent().getStringExtra("clean_memory_size");
            toOther = getIntent().getBooleanExtra("is_to_other", false);
        }

        // Types 0 to 3 each store the current time under their own key; other types record
        // nothing.
        StateStore pullRecorder = ServiceLocator3.getInstance().createInstance(StateStore.class);
        switch (animType) {
            case 0:
                long nowTime1 = System.currentTimeMillis();
                pullRecorder.putLong("pull_clean", nowTime1);
                break;
            case 1:
                long nowTime2 = System.currentTimeMillis();
                pullRecorder.putLong("pull_boost", nowTime2);
                break;
            case 2:
                long nowTime3 = System.currentTimeMillis();
                pullRecorder.putLong("pull_cool", nowTime3);
                break;
            case 3:
                long nowTime4 = System.currentTimeMillis();
                pullRecorder.putLong("pull_battery", nowTime4);
                break;
            default:
                break;
        }

        setStatusBarColor(R.color.main_status_color);
        taskRunner = ServiceLocator2.getInstance().createInstance(TaskExecutor.class);
        adManager = ServiceLocator.getInstance().createInstance(AdManager.class);
        Analytics.logEvent("interstitial_result", "animation_create");
        // 广告创建完成上报
        Analytics.logPage(CourseAnimActivity.this, "animation_create");
        // Registered before the animation can end, because when an ad is shown, the ad's close is
        // what moves the flow on.
        adManager.addListener(this, adListener);
        mLottieScan.clearAnimation();
        // Taken by every course, so a deep boost's boost() does not count for a later one.
        boolean boosted = ServiceLocator4.getInstance().get(BoostManager.class).takeBoost();
        // Types 0, 6, 7 and 8 share one animation and differ only in title, and of those only type
        // 0 posts the task. Type 5 sets no image folder and posts nothing. Unmatched types set no
        // animation.
        switch (animType) {
            case 0:
            case 6:
            case 7:
            case 8:
                mLottieScan.setAnimation("anim/clean/data.json");
                mLottieScan.setImageAssetsFolder("anim/clean/images");
                if (animType == 6) {
                    mMyToolbar.setTitle(getString(R.string.wechat));
                } else if (animType == 0) {
                    postTask();
                    mMyToolbar.setTitle(getString(R.string.clean_text));
                } else if (animType == 7) {
                    mMyToolbar.setTitle(getString(R.string.video_clean_text));
                } else if (animType == 8) {
                    mMyToolbar.setTitle(getString(R.string.download_clean));
                }
                break;
            case 1:
                mLottieScan.setAnimation("anim/boost/boost.json");
                mLottieScan.setImageAssetsFolder("anim/boost/images");
                mMyToolbar.setTitle(getString(R.string.boost_text));
                // Right after a boost the apps are stopped already; from elsewhere the course stops them.
                if (!boosted) {
                    postTask();
                }
                break;
            case 2:
                // Sets the first hint for type 2; the update listener below replaces it as
                // progress grows, and type 3 works the same way.
                mTvAnimHint.setText(R.string.cool_down_animation_1);
                mLottieScan.setAnimation("anim/cool/cool.json");
                mLottieScan.setImageAssetsFolder("anim/cool/images");
                postTask();
                mMyToolbar.setTitle(getString(R.string.cooler_text));
                break;
            case 3:
                mTvAnimHint.setText(R.string.save_battery_animation_1);
                mLottieScan.setAnimation("anim/battery/battery.json");
                mLottieScan.setImageAssetsFolder("anim/battery/images");
                // The saver's standby minutes come from the apps this stops.
                postTask();
                mMyToolbar.setTitle(getString(R.string.battery_saver_text));
                break;
            case 4:
                mLottieScan.setAnimation("anim/clean/data.json");
                mLottieScan.setImageAssetsFolder("anim/clean/images");
                postTask();
                mMyToolbar.setTitle(getString(R.string.deep_clean_text));
                break;
            case 5:
                mLottieScan.setAnimation("anim/deepboost/deep_boost.json");
                mMyToolbar.setTitle(getString(R.string.deep_boost_text));
                break;
            default:
                break;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mLottieScan.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    StatsLogger.logRequest("interstitial_result");
                    adShown = adManager.showAd(CourseAnimActivity.this, "interstitial_result", "complete");
                    Analytics.logEvent("interstitial_result", "impression");
                    if (!adShown) {
                        navigateToResult();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        mLottieScan.addAnimatorUpdateListener(animation -> {
            if (animation != null) {
                if (mTvAnimHint == null) {
                    return;
                }
                // The animated value is read as a float fraction. A failed cast leaves 0, which
                // matches no threshold, so the hint stays as it was.
                float progress = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        progress = (float) animation.getAnimatedValue();
                    } catch (Exception e) {
                        progress = 0;
                    }
                }
                // Comparisons are strict, so a value exactly on a boundary keeps the previous
                // hint. Example for type 3: 0.3 shows hint 2, 0.6 hint 3 and 0.8 hint 4. Type 2
                // changes roughly every sixth, so 0.2 gives hint 2 and 0.9 hint 6.
                if (animType == 3) {
                    // 省电
                    if (progress > 0.25d && progress < 0.5d) {
                        mTvAnimHint.setText(R.string.save_battery_animation_2);
                    } else if (progress > 0.5d && progress < 0.75d) {
                        mTvAnimHint.setText(R.string.save_battery_animation_3);
                    } else if (progress > 0.75d) {
                        mTvAnimHint.setText(R.string.save_battery_animation_4);
                    }
                } else if (animType == 2) {
                    // 降温
                    if (progress > 0.17d && progress < 0.34d) {
                        mTvAnimHint.setText(R.string.cool_down_animation_2);
                    } else if (progress > 0.34d && progress < 0.5d) {
                        mTvAnimHint.setText(R.string.cool_down_animation_3);
                    } else if (progress > 0.5d && progress < 0.67d) {
                        mTvAnimHint.setText(R.string.cool_down_animation_4);
                    } else if (progress > 0.67d && progress < 0.84d) {
                        mTvAnimHint.setText(R.string.cool_down_animation_5);
                    } else if (progress > 0.84d) {
                        mTvAnimHint.setText(R.string.cool_down_animation_6);
                    }

                }
            }
        });

        mMyToolbar.setOnClickCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Queues TaskHelper.run on taskRunner instead of running it here; init assigns taskRunner
     * before the type switch that calls this.
     */
    public final void postTask() {
        Runnable task = () -> {
            TaskHelper.run(CourseAnimActivity.this);
        };
        taskRunner.post(task);
    }

    /**
     * Releases the animation and the interstitial and unregisters adListener. Each part is
     * null-checked, and this runs from both finish and onDestroy.
     */
    public final void releaseAds() {
        if (mLottieScan != null) {
            AnimatorUtils.release(mLottieScan);
        }

        if (adManager != null) {
            adManager.releaseAd("interstitial_result");
            // 移除监听
            adManager.removeListener(adListener);
        }
    }

    public final void navigateToResult() {
        // toOther takes precedence over the type and goes to DisChargeActivity.
        if (toOther) {
            //切换任务跳转
            DisChargeActivity.launch(this, true, null);
            finish();
            return;
        }
        // Types 0, 4, 6, 7 and 8 pass cleanMemorySize as well as from; every other type passes
        // only from.
        if (animType == 0 || animType == 4 || animType == 6 || animType == 7 || animType == 8) {
            CompletePageActivity.launchResultWithExtras(this, animType, cleanMemorySize, from);
        } else {
            CompletePageActivity.launchResult(this, animType, from);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Releasing here as well as in onDestroy drops the ad and listener as soon as the screen
        // starts closing.
        releaseAds();
    }

    @Override
    public void onBackPressed() {
        // Set first so that when a back-press ad closes, onAdClosed and onResume finish the screen
        // instead of opening the result page.
        backPressed = true;
        // An ad already shown at animation end is not requested again; otherwise the 'cancel'
        // placement is tried.
        if (!adShown) {
            StatsLogger.logRequest("interstitial_result");
            adShown = adManager.showAd(CourseAnimActivity.this, "interstitial_result", "cancel");
            Analytics.logEvent("interstitial_result", "impression");
        }
        ServiceLocator4.getInstance().createInstance(FragmentTracker.class).track("animation");
        // With an ad on screen, the activity stays open until the ad closes. Otherwise it goes
        // back normally, and if that throws, the stack trace is printed and finish is called
        // directly.
        if (!adShown) {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning with an ad shown means the ad has been dismissed, so move to the result page
        // unless back was pressed.
        if (adShown && !backPressed) {
            navigateToResult();
            return;
        }
        // After a back press the dismissed ad closes the screen instead.
        if (adShown && backPressed) {
            finish();
            return;
        }
        // With no ad shown, the animation continues from where onPause stopped it.
        mLottieScan.resumeAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the animation from reaching its end, which requests the ad, while the
        // screen is in the background.
        mLottieScan.pauseAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
