/*
 * Loads native ads for KsAdapter.loadSplash: the first KsNativeAd is paired with a
 * NativeAdViewListener inside a NativeAdData that goes to the callback.
 */
package app.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class NativeAdLoadListener implements KsLoadManager.NativeAdListener {
    final AdCallback callback;
    public NativeAdLoadListener(KsAdapter adapter, AdCallback cb) { callback = cb; }
    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // Ads beyond the first are dropped, and a null or empty list raises no callback.
        if (list != null && !list.isEmpty()) {
            KsNativeAd ks = list.get(0);
            NativeAdViewListener listener = new NativeAdViewListener(this);
            NativeAdData data = new NativeAdData(ks, listener);
            if (callback != null) callback.onAdLoaded(data);
        }
    }
}
