/*
 * Receives reward videos requested by KsAdapter.checkAdLoaded; the first ad gets a
 * RewardVideoInteractionListener and reaches the callback as a KsRewardVideoAd, which
 * showRewardInActivity casts back to play.
 */
package app.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
    final AdCallback callback;
    public RewardVideoLoadListener(KsAdapter adapter, AdCallback cb) { callback = cb; }
    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        // A null or empty list raises no callback.
        if (list != null && !list.isEmpty()) {
            KsRewardVideoAd ad = list.get(0);
            ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
            if (callback != null) callback.onAdLoaded(ad);
        }
    }
}
