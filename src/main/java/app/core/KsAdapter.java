/*
 * Bridges the generic AdDispatcher operations to KsAdSDK: each load method builds a KsScene from
 * the numeric ad id and hands it to the SDK load manager with one of the listener classes, and
 * each display method checks the concrete type of AdItem.ad before rendering or launching it. The
 * pairing matters: a load method's listener decides which object reaches AdCallback.onAdLoaded,
 * and only the matching display method accepts that object. Load methods return true once the
 * request has been handed to the SDK, not when an ad arrives; results come later through the
 * callback.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.view.KsInterstitialActivity;
import cm.tt.cmmediationchina.view.NativeInterstitialAdActivity;
import cm.tt.cmmediationchina.view.TTNativeVerticalVideoActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

public class KsAdapter extends AdDispatcher {

    /**
     * Converts the ad id to the long KsScene expects; any parse failure, for example a null id or
     * "abc", yields 0 instead of throwing, so the request still goes out.
     */
    public long parseAdId(String str) {
        try { return Long.parseLong(str); } catch (Exception e) { return 0L; }
    }

    /**
     * Requests one native ad; w and h are accepted but not put into the scene.
     * NativeAdBindLoadListener delivers a NativeAdData, which showAd and renderAd accept.
     */
    @Override
    public boolean requestAdByType(String adId, int w, int h, AdCallback cb) {
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId)).adNum(1).build();
            KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeAdBindLoadListener(this, cb));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requests one config feed ad sized w by h; the result reaches the callback as a FeedAdHolder,
     * which only showAdInternal renders.
     */
    @Override
    public boolean preloadAdBySize(String adId, int w, int h, AdCallback cb) {
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId)).width(w).height(h).adNum(1).build();
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedAdLoadListener(this, cb));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Renders a NativeAdContainer produced via loadFeed: the native view is built from its
     * NativeAdData and placed inside an AdRenderContext frame, which is what gets attached.
     */
    @Override
    public boolean displayAd(AdItem item, ViewGroup container, Bundle bundle) {
        // Item, its ad and its slot must all be present; if any is null the method returns false
        // without touching the container.
        if (item == null || item.ad == null || item.adSlot == null) return false;
        if (item.ad instanceof NativeAdContainer) {
            NativeAdContainer holder = (NativeAdContainer) item.ad;
            // NativeAdSlotLoadListener sets holder.data to a NativeAdData, which is why the cast
            // here matches.
            View v = NativeViewFactory.createNativeView(container.getContext(), (NativeAdData) holder.data, bundle);
            // Wrap the native view in a frame that carries the ad and this adapter
            FrameLayout layout = new AdRenderContext(ServiceLocator.getAppContext(), holder, item.key, item.adSlot, this, bundle);
            layout.addView(v);
            return AdHelper.attachMaskView(layout, container, item);
        }
        return false;
    }

    /**
     * Renders a NativeAdData as a feed-style view built against the container.
     */
    @Override
    public boolean showAd(AdItem item, ViewGroup container) {
        if (item == null || item.ad == null || item.adSlot == null) return false;
        if (item.ad instanceof NativeAdData) {
            View v = NativeViewFactory.createFeedView(container.getContext(), (NativeAdData) item.ad, container);
            boolean ok = AdHelper.attachMaskView(v, container, item);
            // After a successful attach, the container's first child rather than v itself is set
            // to full width and wrapped height, so whatever view sits at index 0 gets these
            // params.
            if (ok && container.getChildCount() > 0) {
                View child = container.getChildAt(0);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                child.setLayoutParams(lp);
            }
            return ok;
        }
        return false;
    }

    /**
     * Unwraps the KsFeedAd from a FeedAdHolder delivered via preloadAdBySize and attaches the
     * SDK's own feed view, painted white; the config bundle is not used.
     */
    @Override
    public boolean showAdInternal(AdItem item, ViewGroup container, @Nullable Bundle config) {
        if (item == null || item.ad == null || item.adSlot == null) return false;
        if (item.ad instanceof FeedAdHolder) {
            KsFeedAd feedAd = ((FeedAdHolder) item.ad).feedAd;
            View v = feedAd.getFeedView(container.getContext());
            // The null check only guards the background call; v is passed on to attachMaskView
            // either way.
            if (v != null) v.setBackgroundColor(Color.WHITE);
            return AdHelper.attachMaskView(v, container, item);
        }
        return false;
    }

    /**
     * Renders a NativeAdData in draw layout through NativeViewFactory.createDrawView.
     */
    @Override
    public boolean renderAd(AdItem item, ViewGroup container) {
        if (item == null || item.ad == null || item.adSlot == null) return false;
        if (item.ad instanceof NativeAdData) {
            View v = NativeViewFactory.createDrawView(container.getContext(), (NativeAdData) item.ad);
            return AdHelper.attachMaskView(v, container, item);
        }
        return false;
    }

    /**
     * Accepts only an ad that is already a View, such as the splash view SplashLoadListener
     * delivers; unlike the other display methods it does not require adSlot and returns true
     * whatever attachMaskView reports.
     */
    @Override
    public boolean refreshAdView(AdItem item, ViewGroup container) {
        if (item == null) return false;
        if (item.ad instanceof View) {
            AdHelper.attachMaskView((View) item.ad, container, item);
            return true;
        }
        return false;
    }

    /**
     * Declines every item.
     */
    public boolean renderCustomView(AdItem item, ViewGroup container) { return false; }

    /**
     * Requests one native ad and has the listener wrap it in a NativeAdContainer whose interval
     * field is taken from w; displayAd consumes that container.
     */
    @Override
    public boolean loadFeed(String adId, int w, boolean flag, AdCallback cb) {
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId)).adNum(1).build();
            KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeAdSlotLoadListener(this, cb, adId, w));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requests draw ads with no ad count or size set; FeedDrawAdLoadListener delivers the raw
     * KsDrawAd, which isReady and showBanner can render.
     */
    @Override
    public boolean loadInterstitial(String adId, AdCallback cb) {
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId)).build();
            KsAdSDK.getLoadManager().loadDrawAd(scene, new FeedDrawAdLoadListener(this, cb));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requests one draw ad sized w by h through DrawAdLoadListener, which also reports an empty
     * result as an error; an exception here returns false without being printed.
     */
    @Override
    public boolean loadAdWithSize(String adId, int w, int h, AdCallback cb) {
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId))
                    .adNum(1).width(w).height(h).build();
            KsAdSDK.getLoadManager().loadDrawAd(scene, new DrawAdLoadListener(this, cb));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A NativeAdData opens KsInterstitialActivity and counts as shown; any other ad type goes to
     * NativeInterstitialAdActivity with the application context, and that call's result is
     * returned.
     */
    @Override
    public boolean showInterstitialInActivity(AdItem item, Activity activity) {
        if (item == null || item.ad == null) return false;
        if (item.ad instanceof NativeAdData) {
            KsInterstitialActivity.start(activity, item);
            return true;
        }
        return NativeInterstitialAdActivity.startWithAd(ServiceLocator.getAppContext(), item);
    }

    /**
     * Plays a full-screen video ad, as delivered via loadBanner, in the given activity with no
     * play config; item.ad is cast without a type check, so it must hold a KsFullScreenVideoAd.
     */
    @Override
    public boolean canShowInActivity(AdItem item, Activity activity) {
        if (item == null || item.ad == null) return false;
        ((KsFullScreenVideoAd) item.ad).showFullScreenVideoAd(activity, null);
        return true;
    }

    /**
     * The item is handed over through the static pendingAd field, so it must be set before the
     * launch; with a null activity the application context launches the screen instead. The ad
     * type is not checked.
     */
    @Override
    public boolean showInActivity(AdItem actualItem, Activity activity) {
        if (actualItem == null || actualItem.ad == null) return false;
        TTNativeVerticalVideoActivity.pendingAd = actualItem;
        TTNativeVerticalVideoActivity.launchFromContext(activity != null ? activity : ServiceLocator.getAppContext());
        return true;
    }

    /**
     * Attaches the draw view of a KsDrawAd to the container and returns whether attaching
     * succeeded; any other ad type returns false.
     */
    @Override
    public boolean isReady(AdItem item, ViewGroup container) {
        if (item == null || item.ad == null || item.adSlot == null) return false;
        if (item.ad instanceof KsDrawAd) {
            View v = ((KsDrawAd) item.ad).getDrawView(container.getContext());
            return AdHelper.attachMaskView(v, container, item);
        }
        return false;
    }

    /**
     * Requests a full-screen video ad; FullScreenVideoLoadListener passes the KsFullScreenVideoAd
     * on, and canShowInActivity plays it.
     */
    @Override
    public boolean loadBanner(String adId, AdCallback cb) {
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId)).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new FullScreenVideoLoadListener(this, cb));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requests one native ad through NativeAdLoadListener, which delivers a NativeAdData whose
     * view listener forwards clicks and shows.
     */
    @Override
    public boolean loadSplash(String adId, AdCallback cb) {
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId)).adNum(1).build();
            KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeAdLoadListener(this, cb));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requests one native ad through NativeAdCloseLoadListener, whose view listener also detaches
     * the closed view and reports onAdClose.
     */
    @Override
    public boolean loadRewardAd(String adId, AdCallback cb) {
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId)).adNum(1).build();
            KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeAdCloseLoadListener(this, cb));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the draw view with the application context rather than the container's; item.ad must
     * be a KsDrawAd, and adSlot is not checked here.
     */
    @Override
    public boolean showBanner(AdItem item, ViewGroup container) {
        if (item == null || item.ad == null) return false;
        Context ctx = ServiceLocator.getAppContext();
        View v = ((KsDrawAd) item.ad).getDrawView(ctx);
        return AdHelper.attachMaskView(v, container, item);
    }

    /**
     * Requests a splash screen ad; an empty or null id returns false before any request.
     * SplashLoadListener delivers a ready View, which refreshAdView can attach.
     */
    @Override
    public boolean preloadAdByKey(String adId, AdCallback cb) {
        if (TextUtils.isEmpty(adId)) return false;
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId)).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(this, cb));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Plays a KsRewardVideoAd, as delivered via checkAdLoaded, in portrait because showLandscape
     * is false.
     */
    @Override
    public boolean showRewardInActivity(AdItem item, Activity activity) {
        if (item == null || item.ad == null) return false;
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        ((KsRewardVideoAd) item.ad).showRewardVideoAd(activity, config);
        return true;
    }

    /**
     * Requests a reward video ad and returns true as soon as the request is issued; the loaded
     * KsRewardVideoAd arrives later through RewardVideoLoadListener.
     */
    @Override
    public boolean checkAdLoaded(String adId, AdCallback cb) {
        try {
            KsScene scene = new KsScene.Builder(parseAdId(adId)).build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this, cb));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String getAdPlacementId() { return "ks"; }

    @Override
    public boolean isAdShowing(AdItem item) { return false; }

}
