// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsDrawAd: never handed out by the stand-in loader.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {
    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayEnd();
        void onVideoPlayError();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayStart();
    }

    void setAdInteractionListener(AdInteractionListener listener);
    View getDrawView(Context context);
}
