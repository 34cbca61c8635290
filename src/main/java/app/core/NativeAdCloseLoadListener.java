/*
 * Loads native ads for KsAdapter.loadRewardAd, wrapping the first KsNativeAd with a
 * NativeAdCloseViewListener in a NativeAdData for the callback.
 */
package app.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class NativeAdCloseLoadListener implements KsLoadManager.NativeAdListener {
    final AdCallback callback;
    public NativeAdCloseLoadListener(KsAdapter adapter, AdCallback cb) { callback = cb; }
    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // Only the first ad is used; a null or empty list raises no callback.
        if (list != null && !list.isEmpty()) {
            KsNativeAd ks = list.get(0);
            NativeAdCloseViewListener listener = new NativeAdCloseViewListener(this);
            NativeAdData data = new NativeAdData(ks, listener);
            if (callback != null) callback.onAdLoaded(data);
        }
    }
}
