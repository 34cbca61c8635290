/*
 * Loads native ads for KsAdapter.loadFeed and delivers each first ad wrapped in a
 * NativeAdContainer, the type displayAd renders.
 */
package app.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class NativeAdSlotLoadListener implements KsLoadManager.NativeAdListener {
    final AdCallback callback;
    final String adId;
    /**
     * Holds the w argument of loadFeed, which is copied into the container's interval field.
     */
    final int type;

    public NativeAdSlotLoadListener(KsAdapter adapter, AdCallback cb, String id, int t) {
        callback = cb; adId = id; type = t;
    }

    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }

    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        if (list != null && !list.isEmpty()) {
            KsNativeAd ks = list.get(0);
            NativeAdSlotViewListener listener = new NativeAdSlotViewListener(this);
            // The container carries the NativeAdData in data and the type in interval; displayAd
            // reads data back as NativeAdData.
            NativeAdContainer container = new NativeAdContainer();
            container.data = new NativeAdData(ks, listener);
            container.interval = type;
            if (callback != null) callback.onAdLoaded(container);
        }
    }
}
