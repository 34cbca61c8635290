/*
 * Shows a tip dialog whose texts, colors, icons and image or Lottie animation come from a TipsBean
 * passed in the "bean" extra. launch starts it, onCreate reads the bean and calls initPage, which
 * binds views, fills them, shows an ad in adContainer and tells the NewsSource listener the tip is
 * shown. onNewIntent reads a fresh bean and runs initPage again. onDestroy reverses that work: it
 * stops the animation, releases the ad for the same page key and sends hide to the listener.
 */
package cm.scene2.ui.simple;

import app.core.ActivityNavigator;
import app.core.AdManager;
import app.core.AnimatorUtils;
import app.core.BaseTipsActivity;
import app.core.NewsSource;
import app.core.SceneItem;
import app.core.ScreenUtils2;
import app.core.ServiceLocator;
import app.core.ServiceLocator3;
import app.core.StatsLogger;
import app.core.TipsBean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import cm.scene2.R;

import com.airbnb.lottie.LottieAnimationView;

import java.io.Serializable;

public class CMTipsActivity extends BaseTipsActivity {

    /**
     * Returned by getPageTag; unlike getPageKey it is a fixed tag, not resolved from the bean key.
     */
    public String pageKey = "tips_alert";
    public NewsSource tipsService;
    /**
     * Starts as an empty TipsBean so the getters and bindBean always have an object, even when the
     * intent carries no valid bean.
     */
    public TipsBean tipsBean = new TipsBean();
    public FrameLayout adContainer;
    public View rootView;
    public LottieAnimationView lottieView;
    public TextView titleView;
    public TextView contentView;
    public ImageView closeButton;
    public AdManager adManager;
    /**
     * Keeps the "view_ad_alert" event to one log per instance, even when onNewIntent runs initPage
     * again.
     */
    public boolean adShown;

    public static void launch(Context context, Class<? extends CMTipsActivity> cls, TipsBean bean, SceneItem sceneItem) {
        // A bean without a key is refused, because getBeanKey and getPageKey resolve everything
        // from that key.
        if (context == null || cls == null || bean == null || bean.key == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        // A service or application context has no task to join, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("bean", bean);
        if (sceneItem != null) {
            intent.putExtra("item", sceneItem);
        }
        // Sets the inherited launched flag before the start request goes to ActivityNavigator.
        launched = true;
        ActivityNavigator.start(context, intent);
    }

    public final void bindViews() {
        adContainer = (FrameLayout) findViewById(R.id.fl_ad);
        rootView = findViewById(R.id.view_root);
        lottieView = (LottieAnimationView) findViewById(R.id.view_lottie);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        closeButton.setVisibility(View.VISIBLE);
    }

    public final void initPage() {
        getSceneItem();
        // The listener fetched from this service gets show here and hide in onDestroy, with the
        // same bean and root view both times.
        tipsService = ServiceLocator3.getInstance().get(NewsSource.class);
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        bindViews();
        bindBean();
        // The same resolved key is used to show the ad now and to release it in onDestroy, so both
        // calls target one slot.
        final String adKey = getPageKey();
        if (TextUtils.equals("view_ad_alert", adKey) && !adShown) {
            StatsLogger.logEvent(adKey);
            adShown = true;
        }
        // Runs on every initPage call, so a new intent shows the ad again in the same container.
        adManager.show(adKey, adContainer);
        if (tipsService.getListener() != null) {
            tipsService.getListener().show(tipsBean, rootView);
        }
    }

    public final void readBean(Intent intent) {
        if (intent == null) {
            return;
        }
        // An absent extra, or one that is not a TipsBean, leaves the current tipsBean as it is; a
        // deserialization error is printed and ignored.
        try {
            final Serializable obj = intent.getSerializableExtra("bean");
            if (obj instanceof TipsBean) {
                tipsBean = (TipsBean) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindBean() {
        // If a step throws, the steps after it are skipped while the earlier ones stay applied,
        // and the page still opens.
        try {
            closeButton.setOnClickListener(v -> {
                reportAction("close");
                finish();
            });
            rootView.setBackgroundResource(tipsBean.background);
            closeButton.setImageResource(tipsBean.closeIcon);
            titleView.setText(tipsBean.title);
            titleView.setTextColor(tipsBean.titleColor);
            contentView.setText(tipsBean.content);
            contentView.setTextColor(tipsBean.contentColor);
            // For example, useAnimation false with imageRes set shows a static image; useAnimation
            // true, or a null imageRes, plays animFile from imageFolder with repeatCount instead.
            if (!tipsBean.useAnimation && tipsBean.imageRes != null) {
                lottieView.setImageResource(tipsBean.imageRes);
            } else {
                playAnimation(tipsBean.repeatCount, tipsBean.imageFolder, tipsBean.animFile, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playAnimation(int repeatCount, String folder, String animFile, Consumer<LottieAnimationView> consumer) {
        try {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
            lottieView.setImageAssetsFolder(folder);
            lottieView.setAnimation(animFile);
            lottieView.setRepeatCount(repeatCount);
            // Clearing old listeners means only this call's consumer runs when the animation ends,
            // never one left over from an earlier call.
            lottieView.removeAllAnimatorListeners();
            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (consumer != null) {
                        consumer.accept(lottieView);
                    }
                }
            });
            lottieView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reading the bean before super.onCreate means tipsBean already holds the intent's bean
        // while the base class's onCreate runs.
        readBean(getIntent());
        super.onCreate(savedInstanceState);
        // A saved state means the system recreated the activity, so it closes instead of
        // rebuilding the tip.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_cm_tips);
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        initPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All cleanup shares one try, so an exception in one step skips the steps after it.
        try {
            AnimatorUtils.cancel(lottieView);
            adManager.release(getPageKey());
            if (tipsService.getListener() != null) {
                tipsService.getListener().hide(tipsBean, rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        readBean(intent);
        super.onNewIntent(intent);
        initPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus ScreenUtils2.dp2px(this, 60); for a 1080 px screen
        // where that call returns 180, the result is 900.
        params.width = ScreenUtils2.getScreenWidth(this) - ScreenUtils2.dp2px(this, 60.0f);
    }

    @Override
    public String getPageKey() {
        // Resolved again on each call from the current bean key, so it follows a bean swapped in
        // by onNewIntent.
        return ServiceLocator3.getInstance().get(NewsSource.class).resolvePageKey(getBeanKey());
    }

    @Override
    public int getIndex() {
        // A null index maps to 0.
        return tipsBean.index == null ? 0 : tipsBean.index;
    }

    @Override
    public String getBeanKey() {
        return tipsBean.key;
    }

    @Override
    public SceneItem getSceneItem() {
        Object obj = getIntent().getSerializableExtra("item");
        if (obj instanceof SceneItem) return (SceneItem) obj;
        return null;
    }

    @Override
    public String getScene() {
        return tipsBean.name;
    }

    @Override
    public String getPageTag() {
        return pageKey;
    }
}
