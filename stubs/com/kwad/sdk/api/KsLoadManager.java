// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsLoadManager: every load answers "no ad" through the listener's
// onError, posted on the main looper.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {
    private static final int NO_AD = 40003;
    private static final String NO_AD_MSG = "no ad";

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadDrawAd(KsScene scene, DrawAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) { post(() -> l.onError(NO_AD, NO_AD_MSG)); }
}
