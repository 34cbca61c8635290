// Stand-in for Baidu Mobads SDK com.baidu.mobad.feeds.NativeResponse: never handed out by the stand-in loader.
package com.baidu.mobad.feeds;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    enum MaterialType {
        VIDEO("video"), NORMAL("normal");

        private final String value;

        MaterialType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    interface AdInteractionListener {
        void onADExposed();
        void onAdClick();
        void onAdUnionClick();
        void onADStatusChanged();
    }

    String getIconUrl();
    String getDesc();
    String getTitle();
    String getBrandName();
    String getAdLogoUrl();
    String getBaiduLogoUrl();
    String getAdMaterialType();
    String getImageUrl();
    List<String> getMultiPicUrls();
    void registerViewForInteraction(View view, AdInteractionListener listener);
    void handleClick(View view);
}
