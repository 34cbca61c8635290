// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsFullScreenVideoAd: never handed out by the stand-in loader.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onSkippedVideo();
        void onVideoPlayEnd();
        void onVideoPlayError(int what, int extra);
        void onVideoPlayStart();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);
}
