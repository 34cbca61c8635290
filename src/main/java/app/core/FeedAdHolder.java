package app.core;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Keeps a feed ad together with the listener for its interactions.
 */
public class FeedAdHolder {
    public KsFeedAd feedAd;
    public  KsFeedAd.AdInteractionListener listener;

    public FeedAdHolder(KsFeedAd feedAd,  KsFeedAd.AdInteractionListener listener) {
        this.feedAd = feedAd;
        this.listener = listener;
    }
}
