package app.core;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Kuaishou feed ad events plus the close of its view.
 */
public interface FeedViewListener extends KsFeedAd.AdInteractionListener {
    void onClose();
}
