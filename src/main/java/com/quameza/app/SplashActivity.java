/*
 * Splash screen built on the ad splash base class. onCreate inflates and binds the layout, and the
 * first onResume loads the background and posts the privacy prompt. Agreeing calls enterMain, and
 * on later launches the stored "permissioned" flag skips the prompt. The base class's permission
 * callbacks both call onSplashReady, which hides the prompt, stores that flag and loads the ad.
 * jumpToHome starts the home screen and then routes on the "intent_extra_scene" extra to a feature
 * screen; every path that does not skip ends by checking the wallpaper guide and finishing.
 * shouldLogImpression carries a decision from onSplashReady to onAdImpression.
 */
package com.quameza.app;

import app.core.AdInfo;
import app.core.AdScheduler;
import app.core.AdSplashActivity;
import app.core.AdServiceLocator;
import app.core.Analytics;
import app.core.Analytics2;
import app.core.ActivityRouter;
import app.core.AppUtils;
import app.core.EventLogger;
import app.core.EventTracker;
import app.core.FragmentTracker;
import app.core.ImageLoader2;
import app.core.NewsCardListener;
import app.core.NotificationBuilder;
import app.core.PermissionFlags;
import app.core.PermissionUtils;
import app.core.Prefs;
import app.core.PrivacyTracker;
import app.core.ServiceLocator3;
import app.core.ServiceLocator4;
import app.core.ServiceLocator5;
import app.core.SplashMode;
import app.core.SplashPolicy;
import app.core.StatsLogger;
import app.core.WallPreviewService;
import app.core.WallStatReporter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wall.GuideWallPaperActivity;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class SplashActivity extends AdSplashActivity {
    /**
     * Filled from the intent's "from" extra in jumpToHome and passed on to the home screen.
     */
    public String from;
    /**
     * This field and the three below are looked up with findViewById in onCreate, not bound
     * through annotations.
     */
    public LinearLayout bottomLayout;
    public TextView serviceText;
    public TextView agreeButton;
    public TextView disagreeButton;
    /**
     * True only for a splash that runs in mode 1 and has not logged "should_show" before; it gates
     * the "show" log in onAdImpression.
     */
    public boolean shouldLogImpression = false;

    /**
     * This field and the four annotated ones below are filled by ButterKnife.bind in onCreate and
     * are null before that.
     */
    @BindView(R.id.fl_ad)
    public FrameLayout mFlAd;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView mTvSubTitle;

    @Override
    public String getPlacement() {
        return "splash_ad";
    }

    @Override
    public long getSplashDuration() {
        // Read from an integer resource, so the value can change without a code change.
        return getResources().getInteger(R.integer.splash_time);
    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAd;
    }

    @Override
    public void jumpToHome() {
        SplashPolicy splashPolicy = AdServiceLocator.getInstance().get(SplashPolicy.class);
        // When the policy says to skip, the activity finishes without starting home or routing.
        boolean shouldSkip = splashPolicy.shouldSkip(getIntent());
        if (shouldSkip) {
            finish();
            return;
        }
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }

        String scene = getIntent().getStringExtra("intent_extra_scene");
        Intent intent = new Intent(this, ActivityRouter.resolveClass(this, HomeActivity.class));
        intent.putExtra("from",from);

        // "pull_baidu" opens home at page index 2 and restarts the news timer; the switch below
        // also handles the card click for this scene.
        if(!TextUtils.isEmpty(scene)&& scene.equals("pull_baidu")){
            intent.putExtra("page_index",2);
            NewsCardListener newsCardListener = ServiceLocator3.getInstance().get(NewsCardListener.class);
            newsCardListener.restartTimer();
        }
        if (!AppUtils.isHuawei()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        String area = getIntent().getStringExtra("intent_extra_area");
        // This local shadows the field and reads "intent_extra_from", a different key from the
        // "from" extra forwarded to home.
        String from = getIntent().getStringExtra("intent_extra_from");
        // An entry source of "bar" refreshes the scheduler with the default notification config.
        if ("bar".equals(getEntrySource())) {
            AdScheduler.refresh(this, ServiceLocator4.getInstance().get(NotificationBuilder.class).getDefaultConfig());
        }

        // With no scene, only the guide check runs before finishing; no feature screen is opened.
        if (TextUtils.isEmpty(scene)) {
            showGuideWallpaper();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            finish();
            return;
        }
        // Any required permission that is still denied also skips routing, even though the home
        // screen was already started.
        List<String> list = PermissionUtils.getDeniedPermissions(SplashActivity.this, PermissionFlags.requiredPermissions);
        if (list.size() != 0) {
            showGuideWallpaper();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            finish();
            return;
        }
        // Scenes map to CourseAnimActivity modes: boost is 1, cool 2, clean and uninstall 0,
        // battery 3. For example, "pull_cool" starts mode 2 with "alert" and reports "cool". The
        // battery cases report no event.
        switch (scene) {
            case "pull_boost":
            case "page_boost":
                CourseAnimActivity.start(this, 1, "alert");
                EventTracker.report("boost", getEntrySource(), area, from);
                break;
            case "pull_cool":
            case "page_cool":
                CourseAnimActivity.start(this, 2, "alert");
                EventTracker.report("cool", getEntrySource(), area, from);
                break;
            case "pull_clean":
            case "page_clean":
            case "pull_uninstall":
            case "page_uninstall":
                // Clean uses the four-argument start overload, passing null before "alert".
                CourseAnimActivity.start(this, 0, null, "alert");
                EventTracker.report("clean", getEntrySource(), area, from);
                break;
            case "pull_battery":
            case "page_battery":
                CourseAnimActivity.start(this, 3, "alert");
                break;
            case "page_charge":
                // "page_charge" from the bar opens mode 3 with "notification" and reports
                // "battery"; any other source uses startForOther without reporting.
                if ("bar".equals(getEntrySource())) {
                    CourseAnimActivity.start(this, 3, "notification");
                    EventTracker.report("battery", getEntrySource(), area, from);
                } else {
                    CourseAnimActivity.startForOther(this, 3, true, "alert");
                }
                break;
            case "pull_baidu":
                EventLogger.recordFrom("notification");
                NewsCardListener newsCardListener =  ServiceLocator3.getInstance().get(NewsCardListener.class);
                // The listener and its card data are both null-checked; the click is handed a new
                // RelativeLayout that is not attached to any window.
                if (newsCardListener != null) {
                    IBasicCPUData cpuData = newsCardListener.getCpuData();
                    if (cpuData != null) {
                        cpuData.handleClick(new RelativeLayout(this));
                    }
                }
                break;
            case "pull_video":
                Intent videoIntent = new Intent(this, VideoCleanActivity.class);
                startActivity(videoIntent);
                EventTracker.report("video", getEntrySource(), area, from);
                break;
            case "pull_install":
            case "page_install":
                Intent installSafeIntent = new Intent(this, SecurityScanActivity.class);
                // The security scan opens as a new task that clears the existing one, tagged
                // "from" = "alert".
                installSafeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                installSafeIntent.putExtra("from", "alert");
                startActivity(installSafeIntent);
                break;
            // Unknown scenes fall through to the shared ending below.
            default:
                break;
        }

        // Every routed scene ends the same way as the early exits: guide check, window flag,
        // finish.
        showGuideWallpaper();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        finish();
    }

    /**
     * Set after the first onResume so the background load and the privacy prompt do not repeat on
     * later resumes.
     */
    public boolean resumeHandled;

    @Override
    public void onSplashReady() {
        bottomLayout.setVisibility(View.GONE);
        StatsLogger.logPlacement("splash_ad");
        loadAd();
        // Persisting "permissioned" makes showPrivacyAgreement skip the prompt on later launches.
        Prefs.putBoolean("permissioned", true);
        // "has_print_splash_ad_log" is set as soon as the condition holds, so "should_show" is
        // logged at most once per install, and "show" is logged only during the same activity
        // instance that logged it.
        shouldLogImpression = SplashMode.getMode() == 1
                && !Prefs.getBoolean("has_print_splash_ad_log", false);

        if (shouldLogImpression) {
            Prefs.putBoolean("has_print_splash_ad_log", true);
            Analytics2.logEvent("splash_ad", "should_show", null);
        }
        ServiceLocator4.getInstance().get(FragmentTracker.class).trackPage("splash");
        Analytics.trackEvent("page_ad_main", "splash");
        Analytics.trackEvent("interstitial_exit", "splash");
        Analytics.trackEvent("interstitial_result", "splash");
    }

    /**
     * Runs from the task posted in onResume. Before consent it builds the prompt text in this
     * order: formatted splash_content1, the terms link, "和", the privacy link, then
     * splash_content2. Agree tracks the click and calls enterMain; disagree tracks it and
     * finishes. Once "permissioned" is stored it hides the prompt and calls enterMain directly.
     */
    public final void showPrivacyAgreement() {
        if (!Prefs.getBoolean("permissioned", false)) {
            bottomLayout.setVisibility(View.VISIBLE);
            // The app name is read from the com.qq.e resource class, not the app's own R.
            serviceText.setText(String.format(getString(R.string.splash_content1), getString(com.qq.e.R.string.app_name)));
            SpannableString privacy = new SpannableString(getString(R.string.privacy_link));
            privacy.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AppUtils.openPrivacy(widget.getContext());
                }
            }, 0, privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Draws the privacy link underlined and white; the terms link gets the same treatment
            // below.
            privacy.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setColor(Color.WHITE);
                }
            }, 0, privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString terms = new SpannableString(getString(R.string.term_of_service));
            terms.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AppUtils.openTerms(widget.getContext());
                }
            }, 0, terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            terms.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setColor(Color.WHITE);
                }
            }, 0, terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Terms is appended before privacy, although privacy was built first.
            serviceText.append(terms);
            serviceText.append("和");
            serviceText.append(privacy);
            serviceText.append(getString(R.string.splash_content2));
            // Without LinkMovementMethod the ClickableSpans would never receive touches.
            serviceText.setMovementMethod(LinkMovementMethod.getInstance());
            agreeButton.setOnClickListener(v -> {
                PrivacyTracker.trackClick("agree");
                enterMain();
            });
            disagreeButton.setOnClickListener(v -> {
                PrivacyTracker.trackClick("disagree");
                finish();
            });
            PrivacyTracker.trackShow();
        } else {
            bottomLayout.setVisibility(View.GONE);
            enterMain();
        }
    }

    public final void showGuideWallpaper() {
        // Does nothing unless a daily wallpaper is due.
        if (!AppUtils.isDailyWallDue(this)) {
            return;
        }
        // The guide activity starts whenever a wallpaper is due; the preview below shows only if
        // neither the stored flag nor the service says the guide was already shown.
        GuideWallPaperActivity.launch(this);
        if (Prefs.getBoolean("has_show_guide_page", false)
                || ServiceLocator5.getInstance().get(WallPreviewService.class).isGuideShown()) {
            return;
        }

        Point point = new Point();
        // getRealSize gives the full display size, including system decoration areas.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        int realWidth = point.x;
        int realHeight = point.y;

        WallPreviewService service = ServiceLocator5.getInstance().get(WallPreviewService.class);
        service.setScreenSize(realWidth, realHeight);
        service.setBackground(R.drawable.bg_wall_preview_long);
        service.setTarget(ActivityRouter.resolveClass(this, HomeActivity.class),
                null);
        service.show(this);
        WallStatReporter.reportWallOpen("show");
        // After the preview is shown, the guide is turned off in the splash policy.
        AdServiceLocator.getInstance().get(SplashPolicy.class).setGuideEnabled(false);
    }

    @Override
    public void onAdImpression(AdInfo adInfo, Object adObject) {
        // super runs first; "show" is logged only when onSplashReady decided to log this splash.
        super.onAdImpression(adInfo, adObject);
        if (shouldLogImpression) {
            Analytics2.logEvent("splash_ad", "show", null);
        }
    }

    @Override
    public void onPermissionsGranted(List<String> granted) {
        // Granted and denied both lead to onSplashReady, so a denial does not stop the splash;
        // jumpToHome checks denied permissions separately.
        onSplashReady();
    }

    @Override
    public void onPermissionsDenied(List<String> denied) {
        onSplashReady();
    }

    @Override
    public String getPermissionTip() {
        return "应用缺少必要的权限！\n *电话 \n *存储空间 \n请在设置里点击\"权限\"，打开所需要的权限。";
    }

    @Override
    public String[] getPermissions() {
        // The same array that jumpToHome checks for denied permissions.
        return PermissionFlags.requiredPermissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must run before the visibility calls below, because the annotated views are null until
        // bound.
        ButterKnife.bind(this);
        ServiceLocator4.getInstance().get(FragmentTracker.class).start();
        bottomLayout = findViewById(R.id.lin_bottom);
        serviceText = findViewById(R.id.tv_service);
        agreeButton = findViewById(R.id.tv_agree);
        disagreeButton = findViewById(R.id.tv_no_agree);
        // Only the background image stays visible; the icon, title and subtitle are hidden.
        mIvBg.setVisibility(View.VISIBLE);
        mIvIcon.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mTvSubTitle.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeHandled) return;
        // The background is loaded only if it is bound and visible.
        if (mIvBg != null && mIvBg.getVisibility() == View.VISIBLE) {
            ImageLoader2.loadResource(this, mIvBg, R.drawable.bg_splash_b);
        }
        // Posting to the decor view runs the prompt after the messages already queued on the UI
        // thread.
        getWindow().getDecorView().post(this::showPrivacyAgreement);
        resumeHandled = true;
    }
}
