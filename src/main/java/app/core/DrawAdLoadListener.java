/*
 * Receives the result of a draw-ad load from KsAdSDK, takes the first ad, attaches a
 * DrawAdInteractionListener that reads this object's callback, and then reports the ad itself to
 * the AdCallback.
 */
package app.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class DrawAdLoadListener implements KsLoadManager.DrawAdListener {
    final AdCallback callback;
    /**
     * The adapter argument is not stored; only the callback is kept, and it may be null.
     */
    public DrawAdLoadListener(KsAdapter adapter, AdCallback cb) { callback = cb; }
    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> ads) {
        if (ads != null && !ads.isEmpty()) {
            KsDrawAd ad = ads.get(0);
            ad.setAdInteractionListener(new DrawAdInteractionListener(this));
            if (callback != null) callback.onAdLoaded(ad);
        } else {
            if (callback != null) callback.onAdError(0, "返回的广告数据为空");
        }
    }
    @Override
    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }
}
