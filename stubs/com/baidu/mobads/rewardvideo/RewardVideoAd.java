// Stand-in for Baidu Mobads SDK com.baidu.mobads.rewardvideo.RewardVideoAd: load answers "no ad" through onAdFailed,
// posted on the main looper; never ready, show does nothing.
package com.baidu.mobads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float progress);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdFailed(String msg);
    }

    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
