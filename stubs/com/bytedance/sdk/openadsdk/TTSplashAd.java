// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTSplashAd: never handed out by the stand-in loader.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    View getSplashView();
    void setNotAllowSdkCountdown();
    void setSplashInteractionListener(AdInteractionListener listener);
}
