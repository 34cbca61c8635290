/*
 * Loads native ads for KsAdapter.requestAdByType: the first KsNativeAd is wrapped with a
 * NativeAdBindViewListener in a NativeAdData, which is also bound to the callback before delivery.
 */
package app.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class NativeAdBindLoadListener implements KsLoadManager.NativeAdListener {
    final AdCallback callback;
    public NativeAdBindLoadListener(KsAdapter adapter, AdCallback cb) { callback = cb; }
    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        if (list != null && !list.isEmpty()) {
            KsNativeAd ks = list.get(0);
            NativeAdBindViewListener listener = new NativeAdBindViewListener(this);
            NativeAdData data = new NativeAdData(ks, listener);
            // bindCallback runs before onAdLoaded, so the data is bound by the time the receiver
            // gets it; no other native loader here calls it.
            data.bindCallback(callback);
            if (callback != null) callback.onAdLoaded(data);
        }
    }
}
