/*
 * Loads draw ads requested by KsAdapter.loadInterstitial, giving the first ad a
 * FeedDrawAdInteractionListener before passing the raw KsDrawAd to the callback.
 */
package app.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class FeedDrawAdLoadListener implements KsLoadManager.DrawAdListener {
    final AdCallback callback;
    public FeedDrawAdLoadListener(KsAdapter adapter, AdCallback cb) { callback = cb; }
    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> ads) {
        // Unlike DrawAdLoadListener, a null or empty list is not reported; no callback fires.
        if (ads != null && !ads.isEmpty()) {
            KsDrawAd ad = ads.get(0);
            ad.setAdInteractionListener(new FeedDrawAdInteractionListener(this));
            if (callback != null) callback.onAdLoaded(ad);
        }
    }
    @Override
    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }
}
