package app.core;

import com.kwad.sdk.api.KsNativeAd;

/**
 * A Kuaishou native ad with the listener its view reports to.
 */
public class NativeAdData {
    public KsNativeAd ad;
    public AdViewListener listener;
    public AdCallback callback;

    public NativeAdData(KsNativeAd ad, AdViewListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public void bindCallback(AdCallback callback) {
        this.callback = callback;
    }
}
