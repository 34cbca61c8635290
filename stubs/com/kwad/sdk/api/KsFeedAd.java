// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsFeedAd: never handed out by the stand-in loader.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
    }

    void setAdInteractionListener(AdInteractionListener listener);
    View getFeedView(Context context);
}
