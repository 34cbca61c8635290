/*
 * Adapts the com.qq.e ad SDK to the AdDispatcher contract. Each load method builds one SDK ad
 * object for a posId, routes its listener events to the caller's AdCallback, and starts the load.
 * The show and render methods later receive the object that callback got, held in an AdItem's ad
 * field, and attach or display it. Every load returns true once the request is issued and false
 * for an empty posId or an exception during setup; the ad itself, impressions, clicks, closes and
 * failures arrive later through listener calls, and every callback use is null-checked. Methods
 * pair up by the ad object's runtime type: displayAd acts only on the NativeAdContainer that
 * loadFeed produces, and refreshAdView only on the SplashAD that preloadAdByKey fetches.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.view.NativeInterstitialAdActivity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so one instance can serve any number of loads. All per-ad state lives in the
 * SDK objects handed out through callbacks and passed back in AdItem.
 */
public class GdtAdapter extends AdDispatcher {
    public GdtAdapter() {
        init();
    }

    /**
     * Called from the constructor; its body is empty, so constructing the adapter has no side
     * effects.
     */
    public final void init() {
    }

    @Override
    public String getAdPlacementId() {
        // The same string is set as the view tag on every express ad view delivered by
        // preloadAdBySize.
        return "gdt";
    }

    /**
     * Casts the item's ad to UnifiedInterstitialAD, the type loadBanner hands to onEvent, and
     * shows it full screen in the given activity. It returns true as soon as the show is requested
     * and false only for a null item or null ad.
     */
    @Override
    public boolean canShowInActivity(final AdItem adData, Activity activity) {
        if (adData != null && adData.ad != null) {
            ((UnifiedInterstitialAD) adData.ad).showFullScreenAD(activity);
            return true;
        }

        return false;
    }

    /**
     * Loads native unified ads and wraps each one in an AdData tagged "fox_wall2". That wrapper
     * also holds the SDK data, the callback and an extras bundle carrying refreshInterval, and
     * createAdView recognises the tag later to build a NativeRenderer.
     */
    @Override
    public boolean preloadAd(String posId, final int refreshInterval, final AdCallback callback) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        try {
            final NativeUnifiedAD ad = new NativeUnifiedAD(ServiceLocator.getAppContext(), posId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    // Every returned item gets its own event listener and its own onEvent call, so
                    // a list of three yields three AdData objects, and an empty list produces no
                    // callback at all.
                    for (NativeUnifiedADData data : list) {
                        data.setNativeAdEventListener(new NativeADEventListener() {
                            @Override
                            public void onADExposed() {
                                if (callback != null) {
                                    callback.onImpression();
                                }
                            }

                            @Override
                            public void onADClicked() {
                                if (callback != null) {
                                    callback.onAdClicked();
                                }
                            }

                            @Override
                            public void onADError(AdError adError) {

                            }

                            @Override
                            public void onADStatusChanged() {

                            }
                        });

                        // This tag must match the string createAdView compares against, or no view
                        // is created for the data.
                        AdData adCache = new AdData(GdtAdapter.this, "fox_wall2");
                        adCache.setAdObject(data);
                        adCache.setCallback(callback);
                        // The interval goes into the extras under the key "refreshInterval", so
                        // whichever code renders the AdData can read it back from there.
                        Bundle bundle = new Bundle();
                        bundle.putInt("refreshInterval", refreshInterval);
                        adCache.setExtras(bundle);
                        if (callback != null) {
                            callback.onEvent(adCache);
                        }
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    if (callback != null) {
                        // The SDK's error code and message are passed through unchanged, so
                        // callers see the network's own codes here and never the -1 or -2 codes
                        // used in requestAd.
                        callback.onFailed(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }
            });
            ad.setVideoPlayPolicy(1);
            ad.setVideoADContainerRender(1);

            ad.loadData(1);
            // True only means the load was started; the ads or a failure reach the callback
            // afterwards.
            return true;
        } catch (Exception ex) {

        }

        // Reached when building or starting the load throws; no callback fires in that case.
        return false;
    }

    /**
     * Loads express2 ads sized by templateId as setAdSize's first argument and height as its
     * second. The callback receives a NativeExpressADData2 only after that item renders
     * successfully, so showAdInternal always gets data whose view is ready to attach.
     */
    @Override
    public boolean requestAd(String posId, final int templateId, final int height, final AdCallback callback) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        try {
            NativeExpressAD2.AdLoadListener adListener = new NativeExpressAD2.AdLoadListener() {

                @Override
                public void onNoAD(AdError error) {
                    if (callback != null) {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                }

                @Override
                public void onLoadSuccess(List<NativeExpressADData2> nativeExpressADDataList) {

                    // The listener is set before render() so that render success or failure for
                    // this item is reported through it.
                    for (final NativeExpressADData2 data : nativeExpressADDataList) {
                        data.setAdEventListener(new AdEventListener() {
                            @Override
                            public void onExposed() {
                                if (callback != null) {
                                    callback.onImpression();
                                }
                            }

                            @Override
                            public void onClick() {
                                if (callback != null) {
                                    callback.onAdClicked();
                                }
                            }

                            // onEvent is raised here rather than in onLoadSuccess, so an ad that
                            // never renders is never handed to the caller.
                            @Override
                            public void onRenderSuccess() {
                                if (callback != null) {
                                    callback.onEvent(data);
                                }
                            }

                            @Override
                            public void onRenderFail() {
                                if (callback != null) {
                                    // -2 marks a render failure reported by the SDK, as opposed to
                                    // -1 for an exception thrown by render() itself.
                                    callback.onFailed(-2, "render fail");
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                // Detaches the ad view from its container. If the view has no
                                // parent, the cast or removeView throws, the exception is caught
                                // and printed, and onAdClose is still delivered.
                                try {
                                    View v = data.getAdView();
                                    ViewGroup parent = (ViewGroup) v.getParent();
                                    parent.removeView(v);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                if (callback != null) {
                                    callback.onAdClose();
                                }
                            }
                        });

                        // Wrapping render() lets one item's exception be reported as code -1 with
                        // its message while the loop moves on to the remaining items.
                        try {
                            data.render();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (callback != null) {
                                callback.onFailed(-1, "render exception:" + ex.getMessage());
                            }
                        }
                    }
                }
            };

            NativeExpressAD2 nativeExpressAD = new NativeExpressAD2(ServiceLocator.getAppContext(), posId, adListener);

            // A height of 0 means "not given" and becomes ViewGroup.LayoutParams.WRAP_CONTENT; any
            // other value, e.g. 250, is passed as is.
            nativeExpressAD.setAdSize(templateId, height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
            nativeExpressAD.loadAd(1);
            return true;
        } catch (Exception ex) {

        }

        return false;
    }

    /**
     * Shows express ads in the container and needs a non-null adSlot. NativeExpressADData2 (from
     * requestAd) is attached as its already rendered view, and NativeExpressADView (from
     * preloadAdBySize) is attached and then rendered. Any other ad type returns false.
     */
    @Override
    public boolean showAdInternal(AdItem adItem, ViewGroup container, @Nullable Bundle extras) {
        if (adItem == null || adItem.ad == null || adItem.adSlot == null) {
            return false;
        }

        if (adItem.ad instanceof NativeExpressADData2) {
            View v = ((NativeExpressADData2) adItem.ad).getAdView();

            return AdHelper.attachMaskView(v, container, adItem);
        } else if (adItem.ad instanceof NativeExpressADView) {
            NativeExpressADView view = (NativeExpressADView) adItem.ad;
            boolean result = AdHelper.attachMaskView(view, container, adItem);
            // The view from preloadAdBySize is delivered unrendered, so render() is started here
            // after attaching. The returned value reflects only the attach step.
            view.render();

            return result;
        }

        return false;
    }

    /**
     * Shows a SplashAD that preloadAdByKey fetched without displaying, placing it into viewGroup.
     * Any other ad type returns false.
     */
    @Override
    public boolean refreshAdView(AdItem adItem, ViewGroup viewGroup) {
        if (adItem != null && adItem.ad instanceof SplashAD) {
            ((SplashAD) adItem.ad).showAd(viewGroup);
            return true;
        }

        return false;
    }

    /**
     * Loads a rewarded video and hands the RewardVideoAD itself to onEvent once it loads;
     * showRewardInActivity later calls showAD on that object. Exposure maps to onImpression, video
     * completion to onComplete and closing to onAdClose.
     */
    @Override
    public boolean checkAdLoaded(String posId, final AdCallback callback) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        try {
            // A one-element array lets the anonymous listener refer to the ad being constructed,
            // since a local variable cannot be read inside its own initializer and an array
            // element can be assigned afterwards.
            final RewardVideoAD[] rewardVideoAD = new RewardVideoAD[1];
            rewardVideoAD[0] = new RewardVideoAD(ServiceLocator.getAppContext(), posId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    if (callback != null) {
                        callback.onEvent(rewardVideoAD[0]);
                    }
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onADShow() {

                }

                @Override
                public void onADExpose() {
                    if (callback != null) {
                        callback.onImpression();
                    }
                }

                @Override
                public void onReward(Map<String, Object> map) {

                }

                @Override
                public void onADClick() {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onADClose() {
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }

                @Override
                public void onError(AdError adError) {
                    if (callback != null) {
                        callback.onFailed(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }
            });

            // Loading starts only after the array slot is filled, so by the time onADLoad runs,
            // rewardVideoAD[0] holds the ad to pass on.
            rewardVideoAD[0].loadAD();
            return true;
        } catch (Exception ex) {

        }

        return false;
    }

    /**
     * Fetches a splash ad without showing it; onLoaded receives the SplashAD plus a time value,
     * and refreshAdView shows it in a container later. Presentation maps to onImpression and
     * dismissal to onAdClose.
     */
    @Override
    public boolean preloadAdByKey(String posId, AdCallback callback) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        try {
            final SplashAD[] splashAD = new SplashAD[1];
            splashAD[0] = new SplashAD(ServiceLocator.getAppContext(), posId, new SplashADListener() {
                @Override
                public void onADDismissed() {
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    if (callback != null) {
                        callback.onFailed(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADPresent() {
                    if (callback != null) {
                        callback.onImpression();
                    }
                }

                @Override
                public void onADClicked() {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }

                @Override
                public void onADTick(long l) {

                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADLoaded(long l) {
                    // Subtracts the current SystemClock.elapsedRealtime() from the value the SDK
                    // passes, so if that value lies 5000 ms ahead on the same clock, onLoaded
                    // receives 5000; a value already in the past yields a negative number.
                    long adMinTime = l - SystemClock.elapsedRealtime();
                    if (callback != null) {
                        callback.onLoaded(splashAD[0], adMinTime);
                    }
                }
            });

            // fetchAdOnly only loads; nothing appears until showAd is called on this object.
            splashAD[0].fetchAdOnly();
            return true;
        } catch (Exception ex) {

        }

        return false;
    }

    /**
     * Builds a NativeRenderer only for AdData whose ad is NativeUnifiedADData and whose ad type
     * equals "fox_wall2", the tag preloadAd uses. Every other combination, including a null ad
     * type, returns null.
     */
    @Nullable
    @Override
    public BaseLayoutView createAdView(@NonNull Context context, @Nullable Bundle extras, @NonNull AdData data) {
        String posId = data.getAdType();
        if (data.getAd() instanceof NativeUnifiedADData
                && posId != null && posId.equals("fox_wall2")) {
            return new NativeRenderer(context, extras, data);
        }

        return null;
    }

    /**
     * Starts NativeInterstitialAdActivity with the application context and the item, not with the
     * passed activity. The result is whatever startWithAd returns; a null item or ad gives false
     * without starting anything.
     */
    @Override
    public boolean showInterstitialInActivity(AdItem adItem, Activity activity) {
        if (adItem == null || adItem.ad == null) {
            return false;
        }

        return NativeInterstitialAdActivity
                .startWithAd(ServiceLocator.getAppContext(), adItem);
    }

    /**
     * Loads native unified ads and delivers each item inside a NativeAdWrapper. The wrapper pairs
     * the data with the same NativeAdEventCallback instance registered on it, so the consumer can
     * reach the listener that is forwarding impressions and clicks.
     */
    @Override
    public boolean requestAdByType(String posId, int w, int h, final AdCallback callback) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        try {
            final NativeUnifiedAD ad = new NativeUnifiedAD(ServiceLocator.getAppContext(), posId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    for (NativeUnifiedADData data : list) {
                        NativeAdEventCallback listener = new NativeAdEventCallback() {
                            @Override
                            public void onADError(AdError adError) {

                            }

                            @Override
                            public void onADExposed() {
                                if (callback != null) {
                                    callback.onImpression();
                                }
                            }

                            @Override
                            public void onADClicked() {
                                if (callback != null) {
                                    callback.onAdClicked();
                                }
                            }

                            @Override
                            public void onADStatusChanged() {

                            }

                            @Override
                            public void onAdClose() {

                            }
                        };

                        // The listener is registered before the wrapper is handed out, so
                        // impressions or clicks that occur as soon as the consumer shows the ad
                        // are already forwarded.
                        data.setNativeAdEventListener(listener);

                        if (callback != null) {
                            callback.onEvent(new NativeAdWrapper(data, listener));
                        }
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    if (callback != null) {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                }
            });
            ad.setVideoPlayPolicy(1);
            ad.setVideoADContainerRender(1);

            ad.loadData(1);
            return true;
        } catch (Exception ex) {

        }

        return false;
    }

    /**
     * Loads native unified ads and hands each raw NativeUnifiedADData to onEvent without wrapping.
     * This is the type renderAd accepts, and impressions and clicks are forwarded to the callback.
     */
    @Override
    public boolean loadRewardAd(String posId, final AdCallback callback) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        try {
            final NativeUnifiedAD ad = new NativeUnifiedAD(ServiceLocator.getAppContext(), posId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    for (NativeUnifiedADData data : list) {
                        data.setNativeAdEventListener(new NativeADEventListener() {
                            @Override
                            public void onADClicked() {
                                if (callback != null) {
                                    callback.onAdClicked();
                                }
                            }

                            @Override
                            public void onADExposed() {
                                if (callback != null) {
                                    callback.onImpression();
                                }
                            }

                            @Override
                            public void onADError(AdError adError) {

                            }

                            @Override
                            public void onADStatusChanged() {

                            }
                        });

                        if (callback != null) {
                            callback.onEvent(data);
                        }
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    if (callback != null) {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                }
            });
            ad.setVideoPlayPolicy(1);
            ad.setVideoADContainerRender(1);

            ad.loadData(1);
            return true;
        } catch (Exception ex) {

        }

        return false;
    }

    /**
     * Loads a banner bound to ServiceLocator.currentActivity, auto-refreshing or not according to
     * refreshInterval. onEvent receives the banner view itself, which showSplashAd can attach
     * because it accepts any View. Closing removes the banner from its parent before onAdClose
     * fires.
     */
    @Override
    public boolean loadAdWithParams(String posId, int refreshInterval, String title, int h, int count, final AdCallback callback) {
        // Without a current activity the banner cannot be constructed, so the method returns false
        // and starts no load.
        if (!TextUtils.isEmpty(posId) && ServiceLocator.currentActivity != null) {
            try {
                final UnifiedBannerView[] bannerView = new UnifiedBannerView[1];
                bannerView[0] = new UnifiedBannerView(ServiceLocator.currentActivity, posId, new UnifiedBannerADListener() {
                    @Override
                    public void onADReceive() {
                        if (callback != null) {
                            callback.onEvent(bannerView[0]);
                        }
                    }

                    @Override
                    public void onADExposure() {
                        if (callback != null) {
                            callback.onImpression();
                        }
                    }

                    @Override
                    public void onADClosed() {
                        AdHelper.removeFromParent(bannerView[0]);

                        if (callback != null) {
                            callback.onAdClose();
                        }
                    }

                    @Override
                    public void onADClicked() {
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        if (callback != null) {
                            callback.onFailed(adError.getErrorCode(), adError.getErrorMsg());
                        }
                    }

                    @Override
                    public void onADOpenOverlay() {

                    }

                    @Override
                    public void onADCloseOverlay() {

                    }
                });

                // an interval outside 30..120 turns auto refresh off
                if (refreshInterval != 0 && (refreshInterval < 30 || refreshInterval > 120)) {
                    bannerView[0].setRefresh(0);
                } else {
                    // Reached for 0 and for 30 through 120; e.g. 60 sets a 60 refresh while 0
                    // passes 0 unchanged, and 20 or 150 take the branch above.
                    bannerView[0].setRefresh(refreshInterval);
                }

                // The refresh setting is applied before loadAD so that it is in place for the
                // first load.
                bannerView[0].loadAD();

                return true;
            } catch (Exception e) {

            }
        }

        return false;
    }

    /**
     * Attaches any ad object that is a View, such as the banner from loadAdWithParams, through
     * AdHelper.attachMaskView. A missing adSlot or a non-View ad returns false.
     */
    @Override
    public boolean showSplashAd(AdItem adItem, ViewGroup viewGroup) {
        if (adItem != null && adItem.ad != null && adItem.adSlot != null
                && adItem.ad instanceof View) {
            View v = (View) adItem.ad;
            return AdHelper.attachMaskView(v, viewGroup, adItem);
        }

        return false;
    }

    /**
     * Loads a full-screen UnifiedInterstitialAD bound to the current activity and hands it to
     * onEvent once received; canShowInActivity later shows it. Without a current activity or with
     * an empty posId the method returns false and loads nothing.
     */
    @Override
    public boolean loadBanner(String posId, final AdCallback callback) {
        if (!TextUtils.isEmpty(posId)) {
            Activity activity = ServiceLocator.currentActivity;
            if (activity != null) {
                try {
                    final UnifiedInterstitialAD[] interstitialAd = new UnifiedInterstitialAD[1];
                    interstitialAd[0] = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
                        @Override
                        public void onADReceive() {
                            if (callback != null) {
                                callback.onEvent(interstitialAd[0]);
                            }
                        }

                        @Override
                        public void onVideoCached() {

                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            if (callback != null) {
                                callback.onFailed(adError.getErrorCode(), adError.getErrorMsg());
                            }
                        }

                        @Override
                        public void onADOpened() {

                        }

                        @Override
                        public void onADExposure() {
                            if (callback != null) {
                                callback.onImpression();
                            }
                        }

                        @Override
                        public void onADClicked() {
                            if (callback != null) {
                                callback.onAdClicked();
                            }
                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onADClosed() {
                            if (callback != null) {
                                callback.onAdClose();
                            }
                        }
                    });
                    // Video creatives in this interstitial start playing automatically with sound
                    // off.
                    VideoOption videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(true)
                            .build();
                    interstitialAd[0].setVideoOption(videoOption);
                    interstitialAd[0].loadFullScreenAD();

                    return true;
                } catch (Exception e) {

                }
            }
        }

        return false;
    }

    /**
     * Loads express ad views sized w by h, with h of 0 becoming WRAP_CONTENT. Each view is tagged
     * "gdt" and passed to onEvent at load time, before rendering, because showAdInternal renders
     * it after attaching. Closing removes the view from its parent and then reports onAdClose.
     */
    @Override
    public boolean preloadAdBySize(String posId, int w, int h, final AdCallback callback) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        try {
            ServiceLocator.getAppContext();
            final NativeExpressAD adManager = new NativeExpressAD(ServiceLocator.getAppContext(),
                    new ADSize(w, h == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : h),
                    posId,
                    new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> adList) {
                            // One onEvent call per view, so an empty list produces no callback.
                            for (NativeExpressADView adView : adList) {
                                adView.setTag("gdt");
                                if (callback != null) {
                                    callback.onEvent(adView);
                                }
                            }
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView adView) {

                        }

                        @Override
                        public void onRenderFail(NativeExpressADView adView) {

                        }

                        @Override
                        public void onADExposure(NativeExpressADView adView) {
                            if (callback != null) {
                                callback.onImpression();
                            }
                        }

                        @Override
                        public void onADClicked(NativeExpressADView adView) {
                            if (callback != null) {
                                callback.onAdClicked();
                            }
                        }

                        @Override
                        public void onADClosed(NativeExpressADView adView) {
                            // The view is detached before the callback runs, so the caller's
                            // onAdClose sees it already removed.
                            AdHelper.removeFromParent(adView);

                            if (callback != null) {
                                callback.onAdClose();
                            }
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView adView) {

                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView adView) {

                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView adView) {


                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            if (callback != null) {
                                callback.onFailed(adError.getErrorCode(), adError.getErrorMsg());
                            }
                        }
                    });

            VideoOption.Builder builder = new VideoOption.Builder();

            builder.setAutoPlayPolicy(0);
            builder.setAutoPlayMuted(true);

            // The video option and play policy are set before loadAD so that they apply to the
            // views this load returns.
            adManager.setVideoOption(builder.build());
            adManager.setVideoPlayPolicy(1);
            adManager.loadAD(1);
            return true;
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Loads native unified ads and wraps each in a NativeAdContainer holding the data and the
     * refresh interval. displayAd is the method that accepts that container.
     */
    @Override
    public boolean loadFeed(String posId, final int refreshInterval, boolean shouldCache, final AdCallback callback) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        try {
            final NativeUnifiedAD ad = new NativeUnifiedAD(ServiceLocator.getAppContext(), posId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    for (NativeUnifiedADData data : list) {
                        data.setNativeAdEventListener(new NativeADEventListener() {
                            @Override
                            public void onADError(AdError adError) {

                            }

                            @Override
                            public void onADExposed() {
                                if (callback != null) {
                                    callback.onImpression();
                                }
                            }

                            @Override
                            public void onADClicked() {
                                if (callback != null) {
                                    callback.onAdClicked();
                                }
                            }

                            @Override
                            public void onADStatusChanged() {

                            }
                        });
                        // The container carries the interval alongside the data so that displayAd
                        // can pass both into AdRenderContext.
                        NativeAdContainer container = new NativeAdContainer();
                        container.data = data;
                        container.interval = refreshInterval;

                        if (callback != null) {
                            callback.onEvent(container);
                        }
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    if (callback != null) {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                }
            });
            ad.setVideoPlayPolicy(1);
            ad.setVideoADContainerRender(1);

            ad.loadData(1);
            return true;
        } catch (Exception ex) {

        }

        return false;
    }

    /**
     * Builds a feed view from a NativeUnifiedADData, the raw type loadRewardAd delivers, and
     * attaches it with AdHelper.attachMaskView. A missing adSlot or any other ad type returns
     * false.
     */
    @Override
    public boolean renderAd(AdItem adItem, ViewGroup viewGroup) {
        if (adItem != null && adItem.ad != null && adItem.adSlot != null
                && adItem.ad instanceof NativeUnifiedADData) {
            View v = AdModule.createFeedView(viewGroup.getContext(), (NativeUnifiedADData) adItem.ad);
            return AdHelper.attachMaskView(v, viewGroup, adItem);
        }

        return false;
    }

    /**
     * Casts the ad to RewardVideoAD, the type checkAdLoaded delivers, and plays it. The activity
     * argument is not passed on, and true is returned once showAD is called.
     */
    @Override
    public boolean showRewardInActivity(AdItem adItem, Activity activity) {
        if (adItem != null && adItem.ad != null) {
            ((RewardVideoAD) adItem.ad).showAD();
            return true;
        }

        return false;
    }

    /**
     * Renders a NativeAdContainer from loadFeed. A native view is built from its data and extras,
     * placed inside an AdRenderContext that also holds the container, key, slot, this adapter and
     * extras, and the wrapper rather than the bare view is attached to viewGroup.
     */
    @Override
    public boolean displayAd(AdItem adItem, ViewGroup viewGroup,@Nullable Bundle extras) {
        if (adItem != null && adItem.ad != null && adItem.adSlot != null
                && adItem.ad instanceof NativeAdContainer) {

           View v = AdModule.createNativeView(viewGroup.getContext(),
                   (NativeUnifiedADData) ((NativeAdContainer) adItem.ad).data,
                   extras);
            // The application context is used for the wrapper, while the inner view is built from
            // viewGroup's context.
            AdRenderContext wrapper = new AdRenderContext(ServiceLocator.getAppContext(),
                    (NativeAdContainer) adItem.ad, adItem.key, adItem.adSlot, this, extras);
            wrapper.addView(v);
            return AdHelper.attachMaskView(wrapper, viewGroup, adItem);
        }

        return false;
    }

    /**
     * Calls destroy() on the ad when it is a banner, express2 data, an interstitial or an express
     * view, and returns true. For any other type, or a null item or ad, it destroys nothing and
     * returns false.
     */
    @Override
    public boolean isAdShowing(AdItem adItem) {
        if (adItem == null || adItem.ad == null) {
            return false;
        }

        if (adItem.ad instanceof UnifiedBannerView) {
            ((UnifiedBannerView)adItem.ad).destroy();
        } else if (adItem.ad instanceof NativeExpressADData2) {
            ((NativeExpressADData2)adItem.ad).destroy();
        } else if (adItem.ad instanceof UnifiedInterstitialAD) {
            ((UnifiedInterstitialAD)adItem.ad).destroy();
        } else if (adItem.ad instanceof NativeExpressADView) {
            ((NativeExpressADView)adItem.ad).destroy();
        } else {
            return false;
        }

        return true;
    }
}
