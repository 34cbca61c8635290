/*
 * Adapts Baidu's ad SDK to the shared dispatcher: load methods build SDK objects for interstitial,
 * native feed, banner and reward video ads, translate SDK events into AdCallback calls, and return
 * true once a request starts or false if setup throws. The object handed to onAdLoaded (an
 * ExpressAdHolder, NativeAdHolder, BaiduBannerAd or RewardVideoAd) is later read back from
 * AdItem.ad, and each show method chooses its path by instanceof. Interstitial and reward requests
 * read ServiceLocator.currentActivity at request time; the others use the application context.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.view.BaiduInterstitialActivity;

import com.androidquery.AQuery;
import com.baidu.mobad.feeds.BaiduNativeManager;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdType;
import com.baidu.mobads.BaiduBannerAd;
import com.baidu.mobads.BaiduInterstitialAd;
import com.baidu.mobads.BaiduSplashAd;
import com.baidu.mobads.BannerAdListener;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobads.component.XNativeView;
import com.baidu.mobads.rewardvideo.RewardVideoAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Baidu SDK Adapter
 * Responsible for communicating with Baidu AD SDK
 */
public class BaiduAdProvider extends AdDispatcher implements AdEventListener {
    
    @Override
    public boolean preloadAdByKey(String key, final AdCallback callback) {
        try {
            // The one-slot array lets the listener, which is created first, reach the ad object
            // constructed after it.
            final BaiduInterstitialAd[] interstitialAd = new BaiduInterstitialAd[1];
            Context appContext = ServiceLocator.getAppContext();
            // The interstitial is built into this detached layout; onAdReady hands both to
            // ExpressAdHolder so refreshAdView can later attach the layout and call show.
            final FrameLayout frameLayout = new FrameLayout(appContext);

            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onAdDismissed() {
                    if (callback != null)
                        callback.onAdClose();
                }

                @Override
                public void onAdReady() {
                    if (callback != null)
                        callback.onAdLoaded(new ExpressAdHolder(interstitialAd[0], frameLayout));
                }

                @Override
                public void onAdPresent() {
                    if (callback != null)
                        callback.onAdImpression();
                }

                // The SDK reports failures only as a message, so every error this class forwards
                // uses code -1.
                @Override
                public void onAdFailed(String msg) {
                    if (callback != null)
                        callback.onAdFailed(-1, msg);
                }

                @Override
                public void onAdClick() {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }

                // A closed landing page is reported as onAdComplete here, not as onAdClose.
                @Override
                public void onLpClosed() {
                    if (callback != null)
                        callback.onAdComplete();
                }
            };
            // Built against ServiceLocator.currentActivity rather than the application context;
            // load only starts the request and the outcome arrives through the listener.
            interstitialAd[0] = new BaiduInterstitialAd(ServiceLocator.currentActivity, frameLayout, listener, key,
                    true, null, 4200, true, true);
            interstitialAd[0].load();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean showSplashAd(AdItem ad, ViewGroup container) {
        // Accepts only a BaiduBannerAd with an ad slot, such as the one loadAdWithParams passes to
        // onAdLoaded, and attaches it through AdHelper.attachMaskView; anything else returns
        // false.
        if (ad != null) {
            Object inAd = ad.ad;
            if (null != inAd && ad.adSlot != null) {
                if (inAd instanceof BaiduBannerAd) {
                    BaiduBannerAd baiduBannerAd = (BaiduBannerAd) inAd;
                    return AdHelper.attachMaskView(baiduBannerAd, container, ad);
                }
            }
        }
        return false;
    }

    @Override
    public boolean showInterstitialInActivity(AdItem interstitialAd, Activity activity) {
        // A null item throws here. Native holders are shown by BaiduInterstitialActivity, which
        // receives the whole item.
        if (interstitialAd.ad instanceof NativeAdHolder) {
            BaiduInterstitialActivity.start(activity, interstitialAd);
            return true;
        }
        return false;
    }

    @Override
    public boolean preloadAdBySize(String key, int width, int height, final AdCallback callback) {
        Context appContext = ServiceLocator.getAppContext();
        try {
            // Requests a native feed ad; video material is cached only on Wi-Fi.
            final BaiduNativeManager baiduNativeManager = new BaiduNativeManager(appContext, key);
            baiduNativeManager.setCacheVideoOnlyWifi(true);
            final BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {
                    String msg = nativeErrorCode.name();
                    if (callback != null) {
                        callback.onAdFailed(-1, msg);
                    }
                }

                @Override
                public void onNativeLoad(List<NativeResponse> nativeResponses) {
                    // Only the first response is kept, paired with the callback in a
                    // NativeAdHolder; a null or empty list produces no callback at all.
                    if (nativeResponses != null && nativeResponses.size() > 0) {
                        NativeAdHolder adHolder = new NativeAdHolder();
                        adHolder.listener = callback;
                        adHolder.nativeResponse = nativeResponses.get(0);
                        if (callback != null)
                            callback.onAdLoaded(adHolder);
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {

                }

                @Override
                public void onLpClosed() {

                }

                @Override
                public void onVideoDownloadFailed() {

                }
            };
            RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
            baiduNativeManager.loadFeedAd(requestParameters, feedAdListener);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }



    /**
     * Carries the chosen feed response together with the loading callback so a view built later
     * reports impressions and clicks to the same caller.
     */
    public static class NativeAdHolder {

        public NativeResponse nativeResponse;
        public AdCallback listener;
    }

    /**
     * Inflates a layout, fills text and images from the response and wires interaction reporting;
     * optional views missing from the layout are skipped where the code checks for null.
     */
    public final View createNativeView(Context context, final NativeAdHolder nativeAdHolder, @Nullable Bundle bundle) {
        NativeResponse baiduNativeResponse = nativeAdHolder.nativeResponse;
        final AdCallback listener = nativeAdHolder.listener;
        int layoutId = 0;
        if (bundle != null) {
            // The bundle may override the layout, keyed by getAdPlacementId() ("baidu_ad"); no
            // bundle or a stored 0 falls back to the default layout.
            layoutId = bundle.getInt(getAdPlacementId(), 0);
        }
        if (layoutId == 0)
            layoutId = R.layout.layout_baidu_native_pro;
        View view = View.inflate(context, layoutId, null);
        AQuery aQuery = new AQuery(view);
        aQuery.id(R.id.native_icon_image).image(baiduNativeResponse.getIconUrl(), false, true);
        aQuery.id(R.id.native_text).text(baiduNativeResponse.getDesc());
        aQuery.id(R.id.native_title).text(baiduNativeResponse.getTitle());
        aQuery.id(R.id.native_brand_name).text(baiduNativeResponse.getBrandName());
        aQuery.id(R.id.native_adlogo).image(baiduNativeResponse.getAdLogoUrl(), false, true);
        aQuery.id(R.id.native_baidulogo).image(baiduNativeResponse.getBaiduLogoUrl(), false, true);
        String adMaterialType = baiduNativeResponse.getAdMaterialType();
        View container = view.findViewById(R.id.container);
        XNativeView videoview = (XNativeView) view.findViewById(R.id.videoview);
        View nativeMainImage = view.findViewById(R.id.native_main_image);
        // Video material is rendered only when the layout provides the video view.
        if (NativeResponse.MaterialType.VIDEO.getValue().equals(adMaterialType)
                && videoview != null) {
            videoview.setNativeItem(baiduNativeResponse);
            videoview.render();

        }
        if (NativeResponse.MaterialType.NORMAL.getValue().equals(adMaterialType)) {
            String imageUrl = baiduNativeResponse.getImageUrl();
            // Normal material shows its single image when the URL is present; otherwise three
            // picture slots are filled if the layout has a container and the response has more
            // than two URLs.
            if (!TextUtils.isEmpty(imageUrl)) {
                if (nativeMainImage != null)
                    aQuery.id(R.id.native_main_image).image(imageUrl, false, true);
            } else {
                if (container != null) {
                    List<String> multiPicUrls = baiduNativeResponse.getMultiPicUrls();
                    if (multiPicUrls!=null&&multiPicUrls.size()>2) {
                        aQuery.id(R.id.iv_main1).image(multiPicUrls.get(0));
                        aQuery.id(R.id.iv_main2).image(multiPicUrls.get(1));
                        aQuery.id(R.id.iv_main3).image(multiPicUrls.get(2));
                    }
                }
            }
        }
        // Exposure and click events from the SDK go to the holder's callback; the other two events
        // are not forwarded.
        baiduNativeResponse.registerViewForInteraction(view,  new NativeResponse.AdInteractionListener() {

            @Override
            public void onADExposed() {
                if (listener != null)
                    listener.onAdImpression();
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdUnionClick() {

            }

            @Override
            public void onADStatusChanged() {

            }

        });
        // Each listed child that exists in the inflated layout forwards taps to the response's
        // handleClick, so the whole creative, including the tv_look button, is clickable.
        List<View> nativeList = new ArrayList<>();
        nativeList.add(view.findViewById(R.id.native_icon_image));
        nativeList.add(view.findViewById(R.id.native_text));
        nativeList.add(view.findViewById(R.id.native_title));
        nativeList.add(view.findViewById(R.id.native_brand_name));
        nativeList.add(view.findViewById(R.id.native_adlogo));
        nativeList.add(view.findViewById(R.id.native_main_image));
        nativeList.add(view.findViewById(R.id.videoview));
        nativeList.add(view.findViewById(R.id.iv_main1));
        nativeList.add(view.findViewById(R.id.iv_main2));
        nativeList.add(view.findViewById(R.id.iv_main3));
        nativeList.add(view.findViewById(R.id.tv_look));
        for (View view1 : nativeList) {
            if (view1 != null)
                view1.setOnClickListener(baiduNativeResponse::handleClick);
        }
        return view;
    }


    @Override
    public boolean showAdInternal(AdItem ad, ViewGroup container, @Nullable Bundle bundle) {

        // Requires a non-null item, slot and container holding a NativeAdHolder; otherwise returns
        // false.
        if (ad != null && ad.adSlot != null && container != null) {
            Object inAd = ad.ad;
            if (inAd instanceof NativeAdHolder) {
                NativeAdHolder baiduNativeResponse = (NativeAdHolder) inAd;
                View nativeView = createNativeView(container.getContext(), baiduNativeResponse, bundle);
                boolean result = AdHelper.attachMaskView(nativeView, container, ad);
                View tvLook = nativeView.findViewById(R.id.tv_look);
                if (tvLook != null) {
                    // The call-to-action button pulses from full size to 80% and back on both
                    // axes; a repeat count of 2 means three 800 ms cycles, about 2.4 seconds,
                    // after which it stops.
                    ObjectAnimator objectAnimatorx = ObjectAnimator.ofFloat(tvLook, "scaleX", 1f,0.8f , 1f);
                    objectAnimatorx.setRepeatCount(2);
                    ObjectAnimator objectAnimatory = ObjectAnimator.ofFloat(tvLook, "scaleY", 1f,0.8f , 1f);
                    objectAnimatory.setRepeatCount(2);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimatorx, objectAnimatory);
                    animatorSet.setDuration(800);
                    animatorSet.setInterpolator(new FastOutLinearInInterpolator());
                    animatorSet.start();
                }
                // The result is the one from attachMaskView, unaffected by the animation.
                return result;
            }
        }
        return false;
    }

    @Override
    public boolean showRewardInActivity(AdItem rewardAd, Activity rootActivity) {
        Object inAd = rewardAd.ad;

        if (inAd instanceof RewardVideoAd) {
            RewardVideoAd rewardVideoAd = (RewardVideoAd) inAd;
            // Shows only once the SDK reports the video ready; otherwise returns false without
            // waiting.
            if (rewardVideoAd.isReady()) {
                rewardVideoAd.show();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAdShowing(AdItem ad) {
        // Destroys a held banner, interstitial or splash ad and returns true; any other object,
        // including native holders and reward videos, returns false. A null item throws.
        Object inAd = ad.ad;
        if (inAd instanceof BaiduBannerAd) {
            BaiduBannerAd bannerAd = (BaiduBannerAd) inAd;
            bannerAd.destroy();
            return true;
        } else if (inAd instanceof BaiduInterstitialAd) {
            BaiduInterstitialAd interstitialAd = (BaiduInterstitialAd) inAd;
            interstitialAd.destroy();
            return true;
        } else if (inAd instanceof BaiduSplashAd) {
            BaiduSplashAd splashAd = (BaiduSplashAd) inAd;
            splashAd.destroy();
            return true;
        }
        return false;
    }


    @Override
    public boolean loadAdWithParams(String key, int width, String sizeStr, int height, int expends, final AdCallback callback) {
        Context appContext = ServiceLocator.getAppContext();
        try {
            // Creates a banner and routes its events to the callback; onAdReady passes the
            // BaiduBannerAd itself, which showSplashAd later accepts.
            BaiduBannerAd baiduBannerAd = new BaiduBannerAd(appContext, AdType.Banner, key);
            baiduBannerAd.setListener(new BannerAdListener() {
                @Override
                public void onAdReady(BaiduBannerAd bannerAd) {
                    if (callback != null)
                        callback.onAdLoaded(bannerAd);
                }

                @Override
                public void onAdUpdated() {

                }

                @Override
                public void onAdShow(JSONObject jsonObject) {
                    if (callback != null)
                        callback.onAdImpression();
                }

                @Override
                public void onAdClick(JSONObject jsonObject) {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }

                @Override
                public void onAdClose(JSONObject jsonObject) {
                    if (callback != null)
                        callback.onAdClose();
                }

                @Override
                public void onAdFailed(String msg) {
                    if (callback != null)
                        callback.onAdFailed(-1, msg);
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Reward video ad preloading
     */
    @Override
    public boolean checkAdLoaded(String placeId, final AdCallback callback) {
        // Reward videos need the current activity; without one no request is made and false is
        // returned.
        Activity activity = ServiceLocator.currentActivity;
        if (activity == null) {
            return false;
        }
        try {
            final RewardVideoAd[] rewardVideoAds = new RewardVideoAd[1];
            rewardVideoAds[0] = new RewardVideoAd(activity, placeId, new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    if (callback != null) {
                        callback.onAdImpression();
                    }
                }

                @Override
                public void onAdClick() {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }

                // The float the SDK passes on close is not forwarded.
                @Override
                public void onAdClose(float v) {
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }

                // The ad is reported loaded only after its video download succeeds, so onAdLoaded
                // means the video is cached; a download failure produces no callback.
                @Override
                public void onVideoDownloadSuccess() {
                    if (callback != null) {
                        callback.onAdLoaded(rewardVideoAds[0]);
                    }
                }

                @Override
                public void onVideoDownloadFailed() {

                }

                // Playback finishing is reported as onAdComplete, separately from the later close.
                @Override
                public void playCompletion() {
                    if (callback != null) {
                        callback.onAdComplete();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    if (callback != null) {
                        callback.onAdFailed(-1, s);
                    }
                }

            });
            rewardVideoAds[0].load();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean requestAdByType(String key, int width, int height, final AdCallback callback) {

        Context appContext = ServiceLocator.getAppContext();
        try {
            // Same native feed flow as preloadAdBySize, except that a closed landing page is
            // reported as onAdClose.
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(appContext, key);
            baiduNativeManager.setCacheVideoOnlyWifi(true);
            final BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {
                    String msg = nativeErrorCode.name();
                    if (callback != null) {
                        callback.onAdFailed(-1, msg);
                    }
                }

                @Override
                public void onNativeLoad(List<NativeResponse> nativeResponses) {
                    if (nativeResponses != null && nativeResponses.size() > 0) {
                        NativeAdHolder adHolder = new NativeAdHolder();
                        adHolder.listener = callback;
                        adHolder.nativeResponse = nativeResponses.get(0);
                        if (callback != null)
                            callback.onAdLoaded(adHolder);
                    }
                }

                @Override
                public void onVideoDownloadFailed() {

                }

                @Override
                public void onVideoDownloadSuccess() {

                }

                @Override
                public void onLpClosed() {
                    if (callback != null)
                        callback.onAdClose();
                }
            };
            RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
            baiduNativeManager.loadFeedAd(requestParameters, feedAdListener);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * ad view has already been created, only needs to be attached to the container
     */
    @Override
    public boolean refreshAdView(AdItem ad, ViewGroup container) {

        // Handles the ExpressAdHolder from preloadAdByKey: its layout is attached first and then
        // the interstitial is shown; the attach result is ignored and true is returned. A null
        // item throws.
        Object inAd = ad.ad;
        if (inAd instanceof ExpressAdHolder) {
            ExpressAdHolder expressAdHolder = (ExpressAdHolder) inAd;
            View bannerView = expressAdHolder.adView;
            AdHelper.attachMaskView(bannerView, container, ad);
            expressAdHolder.ad.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean showFeed(AdItem ad, ViewGroup container) {
        // Delegates to the inherited showAdDefault.
        return showAdDefault(ad, container);
    }

    @Override
    public String getAdPlacementId() {
        return "baidu_ad";
    }

}
