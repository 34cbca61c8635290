// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsSplashScreenAd: never handed out by the stand-in loader.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowEnd();
        void onAdShowError(int code, String msg);
        void onSkippedAd();
        void onAdShowStart();
    }

    View getView(Context context, SplashScreenAdInteractionListener listener);
}
