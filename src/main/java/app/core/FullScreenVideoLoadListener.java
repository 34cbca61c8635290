/*
 * Receives full-screen video ads requested through KsAdapter.loadBanner; the first ad gets a
 * FullScreenVideoInteractionListener and is passed unchanged to the callback, where
 * canShowInActivity later casts it back to KsFullScreenVideoAd to play it.
 */
package app.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class FullScreenVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {
    final AdCallback callback;
    public FullScreenVideoLoadListener(KsAdapter adapter, AdCallback cb) { callback = cb; }
    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        // A null or empty list raises no callback.
        if (list != null && !list.isEmpty()) {
            KsFullScreenVideoAd ad = list.get(0);
            ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this));
            if (callback != null) callback.onAdLoaded(ad);
        }
    }
}
