// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTRewardVideoAd: never handed out by the stand-in loader.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);
        void onSkippedVideo();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity);
}
