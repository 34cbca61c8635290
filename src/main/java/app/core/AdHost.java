/*
 * Connects the ad SDK to the app's AdDispatcher. Load methods build an AdSlot from an ad id and
 * sizes, ask a fresh TTAdNative for one ad format, and report through AdCallback. Show methods
 * take the loaded object back out of an AdItem and either attach its view to a container or start
 * an activity. Most loads are queued on the shared TaskExecutor, but the splash and banner-express
 * loads call the SDK directly. Every load returns true once its request has been started, before
 * any result exists. Screen sizes are read once at construction and reused by later slots, and a
 * main-thread Handler runs the delayed tasks of the splash and banner loads.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.tt.cmmediationchina.view.NativeInterstitialAdActivity;
import cm.tt.cmmediationchina.view.TTInterstitialActivity;
import cm.tt.cmmediationchina.view.TTNativeVerticalVideoActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

/**
 * Each load method returns false without touching the SDK when the ad id is null or empty. Every
 * AdCallback call is guarded by a null check, so a null callback is accepted and just receives
 * nothing.
 */
public class AdHost extends AdDispatcher {
    /**
     * Application context from ServiceLocator, used to create each TTAdNative. It is also the
     * fallback launch context in showInActivity.
     */
    public Context context;
    /**
     * Shared executor from ServiceLocator2 that runs the feed, express, draw, interaction and
     * video loads off the calling thread.
     */
    public TaskExecutor executor;
    /**
     * Screen pixel size from ScreenUtils2, used as the image size of the splash, reward, draw-feed
     * and full-screen video slots.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * The screen size passed through ScreenUtils2.toDp, used as the express view size of those
     * same slots.
     */
    public int expressWidth;
    public int expressHeight;
    /**
     * Bound to the main looper, so the tasks that preloadAdByKey and loadAdWithParams post with a
     * delay run on the UI thread. Anonymous listeners reach it through getMainHandler.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdHost()
    {
        // Fills the context, the executor and the four size fields before any load method can
        // build a slot that reads them.
        initConfig();
    }

    /**
     * Public and final, so it can be called again to re-read the screen size. It overwrites all
     * six fields each time.
     */
    public final void initConfig() {
        this.context = ServiceLocator.getAppContext();
        this.executor = ServiceLocator2.getInstance().get(TaskExecutor.class);

        // 初始化配置
        imageWidth = ScreenUtils2.getScreenWidth(this.context);
        imageHeight = ScreenUtils2.getScreenHeight(this.context);
        // Express sizes are derived from the pixel sizes measured just above, so the same screen
        // drives both kinds of size.
        expressWidth = ScreenUtils2.toDp(this.context, imageWidth);
        expressHeight = ScreenUtils2.toDp(this.context, imageHeight);
    }

    @Override
    public boolean showFeed(final AdItem adItem, ViewGroup container) {
        boolean result = false;
        if(adItem != null && adItem.ad != null && adItem.adSlot != null && adItem.ad instanceof ExpressAdHolder2)
        {
            ExpressAdHolder2 holder2 = (ExpressAdHolder2)adItem.ad;
            result = AdHelper.attachMaskView(holder2.expressAd.getExpressAdView(), container, adItem);
        }
        return result;
    }

    @Override
    public boolean preloadAd(String adId, int s, AdCallback adCallback) {
        boolean result = false;
        try
        {
            if(!TextUtils.isEmpty(adId)) {
                TTAdNative ttadNative = AdSdkProvider.getManager().createAdNative(this.context);

                // Square image slot at the screen width, plus an express slot of that width in dp
                // by a fixed 50 high. A 1080-pixel-wide screen gives a 1080 x 1080 image slot.
                int w = ScreenUtils2.getScreenWidth(this.context);
                final AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(w, w)
                        .setExpressViewAcceptedSize(ScreenUtils2.toDp(this.context, w), 50.0f)
                        .setAdCount(1)
                        .build();
                // The SDK call runs as an executor task, so this method returns before any
                // listener fires. An exception thrown inside the task is caught there and produces
                // no callback.
                executor.execute(() -> {
                    try
                    {
                        ttadNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                            @Override
                            public void onError(int errId, String msg) {
                                if(adCallback != null) {
                                    adCallback.onError(errId, msg);
                                }
                            }

                            @Override
                            public void onFeedAdLoad(List<TTFeedAd> list) {
                                if(adCallback != null) {
                                    // The list is passed on as the SDK delivered it, with no size
                                    // check. An empty list still reaches onLoaded.
                                    adCallback.onLoaded(new Object[]{list, s});
                                }
                            }
                        });
                    }
                    catch(Exception e)
                    {

                    }
                });
                // Set as soon as the task is queued, so true means only that a request was
                // started.
                result = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean preloadAdBySize(String adId, int adWidth, int adHeight, AdCallback adCallback) {
        boolean result = false;
        try
        {
            if(!TextUtils.isEmpty(adId)) {
                TTAdNative ttadNative = AdSdkProvider.getManager().
                        createAdNative(ServiceLocator.getAppContext());
                final AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(640, 320)
                        .setExpressViewAcceptedSize(adWidth, adHeight)
                        .setAdCount(1)
                        .build();
                executor.execute(() -> {
                    try
                    {
                        ttadNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                            @MainThread
                            @Override
                            public void onError(int errId, String errMesg) {
                                if(adCallback != null) {
                                    adCallback.onError(errId, errMesg);
                                }
                            }

                            @MainThread
                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                // A null or empty list is dropped with neither onLoaded nor
                                // onError, so the caller hears nothing for that request.
                                if(list != null && list.size() != 0)
                                {
                                    if(adCallback != null) {
                                        TTNativeExpressAd target = list.get(0);
                                        // render() is started before onLoaded, so the callback
                                        // gets an ad whose rendering is already under way.
                                        target.render();
                                        adCallback.onLoaded(target);
                                    }
                                }
                            }
                        });
                    }
                    catch(Exception e)
                    {

                    }
                });
                result = true;
            }
        }
        catch (Exception e)
        {

        }
        return result;
    }

    @Override
    public boolean isReady(AdItem adItem, ViewGroup viewGroup) {
        boolean result = false;
        if(adItem != null && adItem.ad != null && adItem.adSlot != null && adItem.ad instanceof TTNativeExpressAd)
        {
            TTNativeExpressAd ttexpensssAd = (TTNativeExpressAd)adItem.ad;
            View v = ttexpensssAd.getExpressAdView();
            result = AdHelper.attachMaskView(v, viewGroup, adItem);
        }
        return result;
    }

    @Override
    public boolean showInActivity(AdItem adItem, Activity parent) {
        boolean success = false;
        if(adItem != null && adItem.ad != null)
        {
            // startActivity
            TTNativeVerticalVideoActivity.pendingAd = adItem;
            // A null parent falls back to the application context.
            TTNativeVerticalVideoActivity.launchFromContext(parent == null ? ServiceLocator.getAppContext() : parent);
            success = true;
        }
        return success;
    }

    @Override
    public boolean loadFeed(String adId, final int s, boolean success, final AdCallback adCallback) {
        boolean result = false;
        try
        {
            if(!TextUtils.isEmpty(adId)) {
                TTAdNative ttadNative = AdSdkProvider.getManager().createAdNative(this.context);

                int w = ScreenUtils2.getScreenWidth(this.context);
                final AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(w, w)
                        .setExpressViewAcceptedSize(ScreenUtils2.toDp(this.context, w), 50.0f)
                        .setAdCount(1)
                        .build();
                executor.execute(() -> {
                    try
                    {
                        ttadNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                            @Override
                            public void onError(int errId, String msg) {
                                if(adCallback != null) {
                                    adCallback.onError(errId, msg);
                                }
                            }

                            @Override
                            public void onFeedAdLoad(List<TTFeedAd> list) {
                                if(adCallback != null) {
                                    adCallback.onLoaded(new Object[]{list, s});
                                }
                            }
                        });
                    }
                    catch(Exception e)
                    {

                    }
                });
                result = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean loadAd(String adId, final AdCallback adCallback) {
        boolean result = false;
        if(!TextUtils.isEmpty(adId))
        {
            try
            {
                TTAdNative adNative = AdSdkProvider.getManager().createAdNative(this.context);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize((float)expressWidth, (float)expressHeight)
                        .setImageAcceptedSize(imageWidth, imageHeight)
                        .build();
                adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @MainThread
                    @Override
                    public void onError(int errId, String errMesg) {
                        if(adCallback != null) {
                            adCallback.onError(errId, errMesg);
                        }
                    }

                    @MainThread
                    @Override
                    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                        // A null splash ad ends the request without any callback, so the caller
                        // gets neither onLoaded nor onError.
                        if(ttSplashAd == null)
                        {
                            return;
                        }

                        final View view = ttSplashAd.getSplashView();
                        if(view != null)
                        {
                            if(adCallback != null) {
                                adCallback.onLoaded(view);
                            }

                            // Called after the view has been handed to onLoaded and before the
                            // interaction listener is attached.
                            ttSplashAd.setNotAllowSdkCountdown();
                            ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(final View view, int i) {
                                    if(adCallback != null) {
                                        adCallback.onAdClicked();
                                    }
                                }

                                @Override
                                public void onAdShow(View view, int i) {
                                    if(adCallback != null) {
                                        adCallback.onShow();
                                    }
                                }

                                // Skip and time-over both map to onAdClose, so the callback cannot
                                // tell which one ended the splash.
                                @Override
                                public void onAdSkip() {
                                    if(adCallback != null) {
                                        adCallback.onAdClose();
                                    }
                                }

                                @Override
                                public void onAdTimeOver() {
                                    if(adCallback != null) {
                                        adCallback.onAdClose();
                                    }
                                }
                            });
                        }
                    }

                    @MainThread
                    @Override
                    public void onTimeout() {
                        if(adCallback != null) {
                            // The timeout is reported as error -1 with a fixed message.
                            // preloadAdByKey uses -99 for the same case.
                            adCallback.onError(-1, "time out");
                        }
                    }
                }, 3000);
                result = true;
            }
            catch (Exception e)
            {

            }
        }
        return result;
    }

    @Override
    public boolean preloadAdByKey(final String adId, final AdCallback adCallback) {
        boolean result = false;
        if(!TextUtils.isEmpty(adId))
        {
             try {
                 AdSdkProvider.getManager().
                         createAdNative(this.context).
                         loadSplashAd(new AdSlot.Builder().
                                 setCodeId(adId).
                                 setSupportDeepLink(true).
                                 setExpressViewAcceptedSize((float)expressWidth,
                                         (float)expressHeight).
                                 setImageAcceptedSize(imageWidth
                                         , imageHeight).
                                 build(), new TTAdNative.SplashAdListener() {
                             @MainThread
                             @Override
                             public void onError(int i, String s) {
                                 if(adCallback != null) {
                                     adCallback.onError(i, s);
                                 }
                             }

                             @MainThread
                             @Override
                             public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                                if(ttSplashAd== null)
                                {
                                    return;
                                }

                                 final View view = ttSplashAd.getSplashView();
                                 // A splash ad without a view ends quietly, with no callback.
                                 if(view == null) {return;}

                                 if(adCallback != null) {
                                     adCallback.onLoaded(view);
                                 }

                                 ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                                     // One Runnable per listener, so removing it before re-posting
                                     // keeps repeated clicks from stacking closes. Two clicks 400
                                     // ms apart give a single onAdClose 1000 ms after the second
                                     // click.
                                     private Runnable timeoutTask = ()->{
                                         if(adCallback != null) {
                                             adCallback.onAdClose();
                                         }
                                     };

                                     @Override
                                     public void onAdClicked(final View view, int i) {
                                        if(adCallback != null) {
                                            adCallback.onAdClicked();
                                        }
                                        // close the splash one second after a click
                                        getMainHandler(AdHost.this).removeCallbacks(timeoutTask);
                                        getMainHandler(AdHost.this).postDelayed(timeoutTask, 1000);
                                     }

                                     @Override
                                     public void onAdShow(View view, int i) {
                                         if(adCallback != null) {
                                             adCallback.onShow();
                                         }
                                     }

                                     // Skip and time-over close at once, like loadAd. Any close
                                     // task posted by an earlier click stays queued.
                                     @Override
                                     public void onAdSkip() {
                                         if(adCallback != null) {
                                             adCallback.onAdClose();
                                         }
                                     }

                                     @Override
                                     public void onAdTimeOver() {
                                         if(adCallback != null) {
                                             adCallback.onAdClose();
                                         }
                                     }
                                 });
                             }

                             @MainThread
                             @Override
                             public void onTimeout() {
                                 if(adCallback != null) {
                                     // The code -99 separates this timeout from loadAd's -1.
                                     adCallback.onError(-99, "time out");
                                 }
                             }
                         }, 5000);
                 result = true;
             }
             catch (Exception e)
             {

             }
        }
        return result;
    }

    /**
     * Maps a size name to the image height that loadAdWithParams uses. "middle" gives 260 and
     * "large" gives 400, while null, empty or any other name, including "Middle" since the match
     * is case-sensitive, gives 150.
     */
    public final int getBannerHeight(String s) {
        int result = 150;
        if(!TextUtils.isEmpty(s))
        {
            switch (s)
            {
                case "middle":
                    result = 260;
                    break;
                case "large":
                    result = 400;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public boolean requestAdByType(String adId, final int s, int w, final AdCallback adCallback) {
        boolean result = false;
        if(!TextUtils.isEmpty(adId))
        {
            try
            {
                TTAdNative ttadNative = AdSdkProvider.getManager().createAdNative(ServiceLocator.getAppContext());
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(s, w)
                        .setImageAcceptedSize(640, 320)
                        .build();
                executor.execute(() -> {
                    try
                    {
                        ttadNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int errId, String s) {
                                if(adCallback != null) {
                                    adCallback.onError(errId, s);
                                }
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                                // An empty list produces no callback at all, unlike
                                // requestAdWithSize, which reports it as an error.
                                if(list.size() > 0)
                                {
                                    if(adCallback != null) {
                                        adCallback.onLoaded(list.get(0));
                                    }
                                }
                            }
                        });
                    }
                    catch(Exception e)
                    {

                    }
                });
                result = true;
            }
            catch (Exception e)
            {

            }
        }
        return result;
    }

    @Override
    public boolean checkAdLoaded(String adId, final AdCallback adCallback) {
        boolean result = false;
        if(!TextUtils.isEmpty(adId))
        {
            try
            {
                TTAdNative ttadNative = AdSdkProvider.getManager().createAdNative(this.context);
                final AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(expressWidth, expressHeight)
                        .setImageAcceptedSize(imageWidth
                                , imageHeight)
                        .setRewardName("reward")
                        .setRewardAmount(1)
                        .setUserID(DeviceUtils.getUserId(this.context))
                        .setMediaExtra("media_extra")
                        .setOrientation(1)
                        .build();
                // Submitted as a TaskCallback through executeTask rather than as a lambda. The SDK
                // call inside onRun follows the same pattern as the other loaders.
                executor.executeTask(new TaskCallback() {
                    @Override
                    public void onRun() {
                        try
                        {
                            ttadNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                                @Override
                                public void onError(int i, String s) {
                                    if(adCallback != null) {
                                        adCallback.onError(i, s);
                                    }
                                }

                                @Override
                                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                                    // A null reward ad ends the request without any callback.
                                    if(ttRewardVideoAd == null) {return;}

                                    // The listener is attached before onLoaded, so show,
                                    // bar-click, close and completion events during playback reach
                                    // the same AdCallback. Video errors, reward verification and
                                    // skips are not forwarded.
                                    ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                        @Override
                                        public void onAdShow() {
                                            if(adCallback != null) {
                                                adCallback.onShow();
                                            }
                                        }

                                        @Override
                                        public void onAdVideoBarClick() {
                                            if(adCallback != null) {
                                                adCallback.onAdClicked();
                                            }
                                        }

                                        @Override
                                        public void onAdClose() {
                                            if(adCallback != null) {
                                                adCallback.onAdClose();
                                            }
                                        }

                                        @Override
                                        public void onVideoComplete() {
                                            if(adCallback != null) {
                                                adCallback.onVideoComplete();
                                            }
                                        }

                                        @Override
                                        public void onVideoError() {

                                        }

                                        @Override
                                        public void onRewardVerify(
                                                boolean b,
                                                int i, String s, int i1, String s1) {

                                        }

                                        @Override
                                        public void onSkippedVideo() {

                                        }
                                    });
                                    // The ad delivered here is the object that
                                    // showRewardInActivity later casts to TTRewardVideoAd.
                                    if(adCallback != null) {
                                        adCallback.onLoaded(ttRewardVideoAd);
                                    }
                                }

                                @Override
                                public void onRewardVideoCached() {

                                }
                            });
                        } catch (Exception e)
                        {

                        }
                    }
                });
                result = true;
            }
            catch (Exception e)
            {

            }
        }
        return result;
    }

    @Override
    public boolean showInterstitialInActivity(AdItem adItem, Activity parent) {
        boolean result = false;
        if(adItem != null && adItem.ad != null) {
            return NativeInterstitialAdActivity.startWithAd(ServiceLocator.getAppContext(), adItem);
        }
        return result;
    }

    @Override
    public boolean loadInterstitial(String adId, final AdCallback adCallback) {
        boolean result = false;
        if(!TextUtils.isEmpty(adId))
        {
            try
            {
                TTAdNative ttadNative = AdSdkProvider.getManager().createAdNative(this.context);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(expressWidth, expressHeight)
                        .setImageAcceptedSize(imageWidth
                                , imageHeight)
                        .setAdCount(1)
                        .build();
                executor.execute(()->{
                    try
                    {
                        ttadNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int errId, String s) {
                                if(adCallback != null) {
                                    adCallback.onError(errId, s);
                                }
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                // An empty list gives no callback.
                                if(list.size() > 0)
                                {
                                    if(adCallback != null) {
                                        adCallback.onLoaded(list.get(0));
                                    }
                                }
                            }
                        });
                    }
                    catch(Exception e)
                    {

                    }
                });
                result = true;
            }
            catch (Exception e)
            {

            }
        }
        return result;
    }

    @Override
    public boolean loadAdWithSize(String adId, int adWidth, int adHeight, final AdCallback adCallback) {
        boolean result = false;
        try
        {
            if(!TextUtils.isEmpty(adId)) {
                TTAdNative ttadNative = AdSdkProvider.getManager().createAdNative(this.context);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(adWidth, adHeight)
                        .setAdCount(1)
                        .build();
                executor.execute(()->{
                    try
                    {
                        ttadNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int errId, String s) {
                                if(adCallback != null) {
                                    adCallback.onError(errId, s);
                                }
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                if(list != null && list.size() > 0)
                                {
                                    if(adCallback != null) {
                                        adCallback.onLoaded(list.get(0));
                                    }
                                }
                            }
                        });
                    }
                    catch(Exception e)
                    {

                    }
                });
                result = true;
            }
        }
        catch (Exception e)
        {

        }
        return result;
    }

    /**
     * Static accessor that lets anonymous listeners, through AdHost.this, reach the instance's
     * main-thread handler.
     */
    public static Handler getMainHandler(AdHost host) {
        return host.mainHandler;
    }

    @Override
    public BaseLayoutView createAdView(@NonNull Context context, @Nullable Bundle bundle, @NonNull AdData adData) {
        BaseLayoutView view = null;
        String type = adData.getAdType();
        if(adData.getAd() instanceof TTFeedAd && type != null) {
            switch (type) {
                case "native_banner":
                    view = new NativeBannerFeedView(context, bundle, adData);
                    break;
                case "fox_wall":
                    view = new FoxWallFeedView(context, bundle, adData);
                    break;
                case "fox_wall2":
                    view = new TtFoxWallView(context, bundle, adData);
                    break;
                default:
                    break;
            }
        }
        return view;
    }

    @Override
    public boolean loadAdWithParams(String adId, int timeout, String s2, int w, int h, final AdCallback adCallback) {
        boolean result = false;
        if(TextUtils.isEmpty(adId))
        {
            return false;
        }

        try
        {
            TTAdNative ttNativeExpress = AdSdkProvider.getManager().createAdNative(ServiceLocator.getAppContext());
            AdSlot ttNativeSlot = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(w, h)
                    .setImageAcceptedSize(640, getBannerHeight(s2))
                    .build();
            ttNativeExpress.loadBannerExpressAd(ttNativeSlot, new TTAdNative.NativeExpressAdListener() {

                // Reports error -1 through this listener's own onError when no render callback
                // arrives within 5000 ms of the ad loading.
                private Runnable timeoutTask = ()->{
                    onError(-1, "timer out");
                };

                @Override
                public void onError(int i, String s) {
                    if(adCallback != null) {
                        adCallback.onError(i, s);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    if(list == null || list.size() == 0)
                    {
                        return;
                    }

                    final TTNativeExpressAd ad2 = list.get(0);
                    // Only 30 to 120 inclusive is applied, in seconds turned into milliseconds. A
                    // value of 60 becomes 60000, while 20 or 150 leaves the interval unset.
                    if(timeout >= 30 && timeout <= 120) {
                        ad2.setSlideIntervalTime(timeout * 1000 /*轮播间隔时间*/);
                    }

                    // The timer starts before render() is called and is cancelled by either render
                    // callback. The timeout error therefore fires only when rendering never
                    // reports back.
                    getMainHandler(AdHost.this).postDelayed(timeoutTask, 5000);
                    ad2.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            if(adCallback != null) {
                                adCallback.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            if(adCallback != null) {
                                adCallback.onShow();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            getMainHandler(AdHost.this).removeCallbacks(timeoutTask);
                            if(adCallback != null) {
                                adCallback.onError(i, s);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            getMainHandler(AdHost.this).removeCallbacks(timeoutTask);
                            if(adCallback != null) {
                                adCallback.onLoaded(ad2);
                            }
                        }
                    });

                    // The dislike dialog is bound to ServiceLocator.currentActivity as it is at
                    // load time. A refusal removes the express view from its parent and reports
                    // onAdClose.
                    ad2.setDislikeCallback(ServiceLocator.currentActivity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s) {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {
                            AdHelper.removeFromParent(ad2.getExpressAdView());
                            if(adCallback != null) {
                                adCallback.onAdClose();
                            }
                        }
                    });
                    // Called last, after both listeners are set, so the render results reach the
                    // listener above.
                    ad2.render();
                }
            });

            result = true;
        }
        catch (Exception ignored)
        {

        }

        return result;
    }

    @Override
    public boolean requestAdWithSize(String adId, int s, int w, final AdCallback adCallback) {
        boolean result = false;
        if(!TextUtils.isEmpty(adId))
        {
            try
            {
                final AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setExpressViewAcceptedSize((float)s, (float)w)
                        .setNativeAdType(2)
                        .build();
                TTAdNative ttadNative = AdSdkProvider.getManager().createAdNative(this.context);
                executor.execute(() -> {
                    try
                    {
                        ttadNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                            @Override
                            public void onError(int code, String message) {
                                if(adCallback != null)
                                {
                                    adCallback.onError(code, message);
                                }
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                if(ads == null || ads.size() == 0)
                                {
                                    if(adCallback != null) {
                                        adCallback.onError(-1, "enmpty result");
                                    }
                                    return;
                                }
                                TTNativeExpressAd mTTAd = ads.get(0);

                                if(adCallback != null) {
                                    adCallback.onLoaded(mTTAd);
                                }
                            }
                        });
                    }
                    catch(Exception e)
                    {

                    }
                });
                result = true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public boolean showAdInternal(AdItem adItem, ViewGroup viewGroup, @Nullable Bundle bundle) {
        boolean result = false;
        if(adItem != null && adItem.ad != null && adItem.adSlot != null && adItem.ad instanceof TTNativeExpressAd)
        {
            TTNativeExpressAd ttexpensssAd = (TTNativeExpressAd)adItem.ad;
            View v = ttexpensssAd.getExpressAdView();
            result = AdHelper.attachMaskView(v, viewGroup, adItem);
        }
        return result;
    }

    @Override
    public boolean displayInActivity(AdItem adItem, Activity activity) {
        if(adItem != null) {
            TTInterstitialActivity.startWithAd(activity, adItem);
            return true;
        }
        return false;
    }

    /**
     * For items whose ad is itself a View. Unlike canShowAd and refreshAdView, adSlot may be null
     * here.
     */
    public boolean renderPlainView(AdItem adItem, ViewGroup viewGroup) {
        boolean result = false;
        if(adItem != null && adItem.ad != null && adItem.ad instanceof View)
        {
            View v = (View)adItem.ad;
            result = AdHelper.attachMaskView(v, viewGroup, adItem);
        }
        return result;
    }

    @Override
    public boolean canShowAd(AdItem adItem, ViewGroup viewGroup) {
        boolean result = false;
        if(adItem != null && adItem.ad != null && adItem.adSlot != null && adItem.ad instanceof View)
        {
            View v = (View)adItem.ad;
            result = AdHelper.attachMaskView(v, viewGroup, adItem);
        }
        return result;
    }

    @Override
    public boolean refreshAdView(AdItem adItem, ViewGroup viewGroup) {
        boolean result = false;
        if(adItem != null && adItem.ad != null && adItem.adSlot != null && adItem.ad instanceof View)
        {
            View v = (View)adItem.ad;
            result = AdHelper.attachMaskView(v, viewGroup, adItem);
        }
        return result;
    }

    @Override
    public boolean showRewardInActivity(AdItem adItem, Activity parent) {
        boolean result = false;
        if(adItem != null && adItem.ad != null) {
            TTRewardVideoAd ttRewardVideoAd = (TTRewardVideoAd) adItem.ad;
            ttRewardVideoAd.showRewardVideoAd(parent);
            result = true;
        }
        return result;
    }

    @Override
    public boolean canShowInActivity(AdItem adItem, Activity parent) {
        boolean result = false;
        if(adItem != null && adItem.ad != null) {
            TTFullScreenVideoAd ttFullScreenVideoAd = (TTFullScreenVideoAd) adItem.ad;
            ttFullScreenVideoAd.showFullScreenVideoAd(parent);
            result = true;
        }
        return result;
    }

    @Override
    public boolean showBanner(AdItem adItem, ViewGroup viewGroup) {
        boolean result = false;
        if(adItem != null && adItem.ad != null) {
            TTNativeExpressAd ttexpensssAd = (TTNativeExpressAd)adItem.ad;
            View v = ttexpensssAd.getExpressAdView();
            result = AdHelper.attachMaskView(v, viewGroup, adItem);
        }
        return result;
    }

    @Override
    public boolean loadBanner(String adId, final AdCallback adCallback) {
        boolean result = false;
        if(!TextUtils.isEmpty(adId))
        {
            try
            {
                TTAdNative ttadNative = AdSdkProvider.getManager().createAdNative(this.context);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(expressWidth, expressHeight)
                        .setImageAcceptedSize(imageWidth
                                , imageHeight)
                        .setOrientation(1)
                        .build();
                executor.execute(()->{
                    try
                    {
                        ttadNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int errId, String s) {
                                if(adCallback != null) {
                                    adCallback.onError(errId, s);
                                }
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                if(adCallback != null) {
                                    adCallback.onLoaded(ttFullScreenVideoAd);
                                }
                            }

                            @Override
                            public void onFullScreenVideoCached() {

                            }
                        });
                    }
                    catch(Exception e)
                    {

                    }
                });
                result = true;
            }
            catch (Exception e)
            {

            }
        }
        return result;
    }

    @Override
    public boolean loadRewardAd(String adId, final AdCallback adCallback) {
        boolean result = false;
        try
        {
            if(!TextUtils.isEmpty(adId)) {
                TTAdNative ttadNative = AdSdkProvider.getManager().createAdNative(this.context);

                int w = ScreenUtils2.getScreenWidth(this.context);
                final AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(w, w)
                        .setExpressViewAcceptedSize(ScreenUtils2.toDp(this.context, w), 50.0f)
                        .setAdCount(1)
                        .build();
                executor.execute(() -> {
                    try
                    {
                        ttadNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                            @Override
                            public void onError(int errId, String msg) {
                                if(adCallback != null) {
                                    adCallback.onError(errId, msg);
                                }
                            }

                            @Override
                            public void onFeedAdLoad(List<TTFeedAd> list) {
                                if(adCallback != null) {
                                    adCallback.onLoaded(list);
                                }
                            }
                        });
                    }
                    catch(Exception e)
                    {

                    }
                });
                result = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isAdShowing(AdItem adItem) {
        boolean result = false;
        if(adItem != null && adItem.ad != null)
        {
            if(adItem.ad instanceof TTNativeExpressAd)
            {
                TTNativeExpressAd ttexpensssAd = (TTNativeExpressAd) adItem.ad;
                ttexpensssAd.destroy();
            }
            else if(adItem.ad instanceof ExpressAdHolder2)
            {
                ExpressAdHolder2 ad2 = (ExpressAdHolder2) adItem.ad;
                ad2.expressAd.destroy();
            }
            result = true;
        }
        return result;
    }

    @Override
    public String getAdPlacementId() {
        return "tt";
    }
}
