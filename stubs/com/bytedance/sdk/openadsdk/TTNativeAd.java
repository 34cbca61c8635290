// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTNativeAd: the self-rendered ad's content and click binding.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    Bitmap getAdLogo();
    View getAdView();
    TTImage getIcon();
    List<TTImage> getImageList();
    String getDescription();
    void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);
}
