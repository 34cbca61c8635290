/*
 * A FrameLayout that shows one ad view and regularly replaces it with a freshly loaded one. Each
 * platform visibility callback feeds scheduleRefresh, which runs a timer only while the view, its
 * window and its display hint are all visible. Each timer tick calls loadAd, which asks adLoader
 * for a new ad through a new AdEventListener2. When that listener's onLoaded builds a view for the
 * result, startTransition animates the old view away and the new one in, then removes older
 * children. The listener also reports request, load, failure, impression, click and close events
 * for the slot.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.R;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.json.JSONObject;

public class AdRenderContext extends FrameLayout {
    /**
     * Both animations are loaded again by loadAnimations on every transition: the current view
     * plays inAnimation and the incoming view plays outAnimation.
     */
    public Animation inAnimation;
    public Animation outAnimation;
    public View currentView = null;
    public View nextView = null;
    /**
     * visibility, windowVisibility and displayHint mirror the three platform visibility callbacks,
     * and scheduleRefresh runs the timer only while all three equal VISIBLE.
     */
    public int visibility = View.VISIBLE;
    public int windowVisibility = View.VISIBLE;
    public int displayHint = View.VISIBLE;
    /**
     * Set only by scheduleRefresh; stopRefresh stops it and nulls it, so a stopped timer is not
     * reused.
     */
    public CountdownTimer refreshTimer;
    public AdEventListener adLoader;
    public Bundle extras;
    public int refreshInterval; // 刷新间隔，单位秒
    public AdSlot adInfo;
    public String slotId;

    /**
     * Takes the refresh interval from the container's interval field and adds no child itself.
     */
    public AdRenderContext(@NonNull Context context, NativeAdContainer nativeAdContainer,
                           String slotId, AdSlot adSlot, AdEventListener adEventListener, Bundle extras) {
        super(context);
        adLoader = adEventListener;
        this.extras = extras;
        visibility = getVisibility();
        refreshInterval = nativeAdContainer.interval;
        this.slotId = slotId;
        adInfo = adSlot;
    }

    /**
     * Reads refreshInterval from the ad's config with 20 as the fallback, then adds the ad's view
     * as the first child straight away.
     */
    public AdRenderContext(@NonNull Context context, @NonNull AdData data,
                           String slotId, AdSlot adSlot, Bundle extras) {
        super(context);
        adLoader = data.getLoader();
        this.extras = extras;
        visibility = getVisibility();
        refreshInterval = data.getConfig().getInt("refreshInterval", 20);
        this.slotId = slotId;
        adInfo = adSlot;
        addAdView(data);
    }

    /**
     * Static accessors used from the inner listener and the animation callbacks; the setters
     * return the view they store.
     */
    public static View getCurrentView(AdRenderContext ctx) {
        return ctx.currentView;
    }

    public static View setCurrentView(AdRenderContext ctx, View view) {
        ctx.currentView = view;
        return view;
    }

    public static View getNextView(AdRenderContext ctx) {
        return ctx.nextView;
    }

    public static View setNextView(AdRenderContext ctx, View view) {
        ctx.nextView = view;
        return view;
    }

    public static Bundle getExtras(AdRenderContext ctx) {
        return ctx.extras;
    }

    public static AdEventListener getAdLoader(AdRenderContext ctx) {
        return ctx.adLoader;
    }

    public static void triggerTransition(AdRenderContext ctx) {
        ctx.startTransition();
    }

    /**
     * The previous timer is stopped first, so repeated visibility callbacks do not stack timers.
     * Seconds become milliseconds for both the first delay and the period: an interval of 20 fires
     * loadAd after 20000 ms and every 20000 ms after that. An interval of 0 fetches a timer but
     * schedules nothing.
     */
    public final void scheduleRefresh() {
        stopRefresh();
        if (visibility == View.VISIBLE && windowVisibility == View.VISIBLE && displayHint == View.VISIBLE) {
            refreshTimer = ServiceLocator2.getInstance().getService(CountdownTimer.class);
            if (refreshInterval != 0) {
                refreshTimer.schedule(refreshInterval * 1000, refreshInterval * 1000, (it) -> loadAd());
            }
        }
    }

    // 开始动画切换视图
    public final void startTransition() {
        // New Animation instances are loaded here, so the listeners set below do not build on
        // those from an earlier transition.
        loadAnimations(getContext());
        if (currentView != null) {
            // Fill-after holds the outgoing view at its final animation frame until it is hidden.
            inAnimation.setFillEnabled(true);
            inAnimation.setFillAfter(true);
            currentView.clearAnimation();
            inAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is hidden 50 ms after the animation ends. currentView is read again
                    // at that moment, so a later onLoaded can change which view gets hidden.
                    AdRenderContext.this.postDelayed(() -> {
                        if (getCurrentView(AdRenderContext.this) != null) {
                            getCurrentView(AdRenderContext.this).setVisibility(GONE);
                        }
                    }, 50);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            currentView.startAnimation(inAnimation);
        }
        if (nextView != null) {
            View view = nextView;
            // The incoming view is attached as the last child before its animation starts.
            addView(view);
            nextView.clearAnimation();
            outAnimation.setFillEnabled(true);
            outAnimation.setFillAfter(true);
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 100 ms after the incoming animation ends, children are removed from the
                    // front. The loop condition never reaches the last index, so the view just
                    // added stays; with the usual two children, the old view at index 0 is
                    // removed.
                    postDelayed(() -> {
                        if (getNextView(AdRenderContext.this) != null) {
                            getNextView(AdRenderContext.this).clearAnimation();
                        }
                        try {
                            if (getChildCount() > 1) {
                                for (int i = 0; i < getChildCount() - 1; i++) {
                                    removeViewAt(i);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, 100);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            nextView.startAnimation(outAnimation);
        }
    }

    public final void addAdView(AdData data) {
        // onDestroy is called before the view is attached. In TtFoxWallView that call binds the
        // ad's image, text and click handling to the inflated layout. If the loader returns null,
        // nothing is added.
        BaseLayoutView adView = adLoader.createAdView(getContext(), extras, data);
        if (adView != null) {
            adView.onDestroy();
            addView(adView.getView());
        }
    }

    public final void loadAnimations(@NonNull Context context) {
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_top);
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_bottom);
    }

    /**
     * Only the native_banner and fox_wall2 types start a request; other types, or a missing slot
     * or loader, do nothing. Each call makes its own AdEventListener2, so each request gets its
     * own requestId. onRequest runs only when the loader returns true.
     */
    public final void loadAd() {
        if (adInfo != null && adLoader != null) {
            AdEventListener2 adCallback = new AdEventListener2(slotId, adInfo);
            switch (adInfo.getAdType()) {
                case "native_banner":
                    if (adLoader.loadFeed(adInfo.getUnitId(), refreshInterval, true, adCallback)) {
                        adCallback.onRequest();
                    }
                    break;
                case "fox_wall2":
                    if (adLoader.preloadAd(adInfo.getUnitId(), refreshInterval, adCallback)) {
                        adCallback.onRequest();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final void stopRefresh() {
        if (refreshTimer != null) {
            refreshTimer.stop();
            refreshTimer = null;
        }
    }

    @Override
    public void onDisplayHint(int hint) {
        super.onDisplayHint(hint);
        // Each visibility callback stores its value and reschedules, which either starts a new
        // timer or leaves the refresh stopped.
        displayHint = hint;
        scheduleRefresh();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int newVisibility) {
        super.onVisibilityChanged(changedView, newVisibility);
        // Visibility changes of ancestors also arrive here, but only changes to this view itself
        // are stored.
        if (changedView == this) {
            visibility = newVisibility;
            scheduleRefresh();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int newVisibility) {
        super.onWindowVisibilityChanged(newVisibility);
        windowVisibility = newVisibility;
        scheduleRefresh();
    }

    /**
     * Callback for a single request: it tags every reported event with its slot and requestId, and
     * on load it builds the replacement view and starts the transition.
     */
    public class AdEventListener2 implements AdCallback {
        public boolean maskRate;
        public long maskTime;
        public AdSlot slot = null;
        public String slotId;
        /**
         * Set by onRequest; any event reported before that carries a null request id.
         */
        public String requestId;

        public AdEventListener2(String slotId, AdSlot adSlot) {
            this.slotId = slotId;
            slot = adSlot;
        }

        @Override
        public void onFailed(int code, String msg) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", code);
            bundle.putString("msg", msg);
            reportEvent("failed", bundle);
        }

        @Override
        public void onComplete() {
            reportEvent("complete", null);
        }

        @Override
        public void onRequest() {
            requestId = generateRequestId();
            reportEvent("request", null);
        }

        @Override
        public void onLoaded(Object ad, long timestamp) {
            // The view on screen so far is the first child and becomes currentView. nextView is
            // cleared so a view from an earlier load is not animated in again.
            setCurrentView(AdRenderContext.this, getChildAt(0));
            setNextView(AdRenderContext.this, null);
            reportEvent("loaded", null);
            Context context = getContext();
            if (ad instanceof NativeAdContainer) {
                Object o = ((NativeAdContainer) ad).data;
                if (o instanceof NativeUnifiedADData) {
                    NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) o;
                    // The next view is built according to the ad's type. An unrecognised ad leaves
                    // nextView null and no transition runs.
                    setNextView(AdRenderContext.this, AdModule.createNativeView(context, nativeUnifiedADData, getExtras(AdRenderContext.this)));
                } else if (o instanceof NativeAdData) {
                    setNextView(AdRenderContext.this, NativeViewFactory.createNativeView(context, (NativeAdData) o, getExtras(AdRenderContext.this)));
                }
            } else if (ad instanceof AdData) {
                // Plain AdData goes through the loader's createAdView, and onDestroy is called to
                // bind the data, as in addAdView.
                AdData adData = (AdData) ad;
                BaseLayoutView baseLayoutView =
                    getAdLoader(AdRenderContext.this).createAdView(context, getExtras(AdRenderContext.this), adData);
                if (baseLayoutView != null) {
                    baseLayoutView.onDestroy();
                    setNextView(AdRenderContext.this, baseLayoutView.getView());
                }
            }
            if (getNextView(AdRenderContext.this) != null) {
                triggerTransition(AdRenderContext.this);
            }
        }

        @Override
        public void onImpression() {
            reportEvent("impression", null);
            // maskRate takes precedence: the time-based event is reported only when maskRate is
            // false and maskTime is positive.
            if (maskRate) {
                reportEvent("mask_rate_impression", null);
            } else if (maskTime > 0) {
                reportEvent("mask_time_impression", null);
            }
        }

        /**
         * Concatenates the device id with the current time in milliseconds and hashes the result,
         * so calls made in different milliseconds on one device give different ids.
         */
        public String generateRequestId() {
            String msg =
                DeviceUtils.getDeviceId(ServiceLocator.getAppContext()) + System.currentTimeMillis();
            return StringHasher.hash(msg);
        }

        /**
         * Every extra Bundle value is turned into a string, so a failure code 3 is stored as "3".
         * The event goes to the platform named by the slot.
         */
        public void reportEvent(@NonNull String event, @Nullable Bundle args) {
            JSONObject object =
                AdHelper.buildEventObject(slotId, slot.getUnitId(), requestId, slot.getAdType(), event);
            if (args != null) {
                for (String key : args.keySet()) {
                    JsonUtils2.put(object, key, "" + args.get(key));
                }
            }
            AdHelper.reportEvent(slot.getPlatform(), object);
        }

        @Override
        public void onAdClicked() {
            reportEvent("clicked", null);
        }

        @Override
        public void onAdClose() {
            reportEvent("close", null);
        }

        @Override
        public void onEvent(Object event) {
            AdEventHelper.dispatch(this, event);
        }
    }
}
