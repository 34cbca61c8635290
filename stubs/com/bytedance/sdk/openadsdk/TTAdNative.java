// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTAdNative: every load answers "no ad" through the
// listener's onError, posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    private static final int NO_AD = 20001;
    private static final String NO_AD_MSG = "no ad";

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onSplashAdLoad(TTSplashAd ad);
        void onTimeout();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeout) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
}
