/*
 * Handles a config-feed load: the first KsFeedAd gets a FeedAdInteractionListener, and the two are
 * wrapped in a FeedAdHolder that KsAdapter.showAdInternal later unwraps to render the SDK's feed
 * view.
 */
package app.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class FeedAdLoadListener implements KsLoadManager.FeedAdListener {
    final AdCallback callback;
    public FeedAdLoadListener(KsAdapter adapter, AdCallback cb) { callback = cb; }
    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        // Only the first ad is used; a null or empty list produces no callback at all.
        if (list != null && !list.isEmpty()) {
            KsFeedAd feedAd = list.get(0);
            FeedAdInteractionListener listener = new FeedAdInteractionListener(this, feedAd);
            feedAd.setAdInteractionListener(listener);
            if (callback != null) callback.onAdLoaded(new FeedAdHolder(feedAd, listener));
        }
    }
}
