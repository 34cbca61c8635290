// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsRewardVideoAd: never handed out by the stand-in loader.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onRewardVerify();
        void onVideoPlayEnd();
        void onVideoPlayError(int what, int extra);
        void onVideoPlayStart();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
}
