/*
 * Forwards click and show events of a KsDrawAd loaded by FeedDrawAdLoadListener to that loader's
 * callback, ignoring all video playback events.
 */
package app.core;

import com.kwad.sdk.api.KsDrawAd;

public class FeedDrawAdInteractionListener implements KsDrawAd.AdInteractionListener {
    final FeedDrawAdLoadListener parent;
    public FeedDrawAdInteractionListener(FeedDrawAdLoadListener p) { parent = p; }
    /**
     * A null callback makes each forwarded event a no-op.
     */
    @Override public void onAdClicked() { if (parent.callback != null) parent.callback.onAdClicked(); }
    @Override public void onAdShow() { if (parent.callback != null) parent.callback.onAdShow(); }
    @Override public void onVideoPlayEnd() {}
    @Override public void onVideoPlayError() {}
    @Override public void onVideoPlayPause() {}
    @Override public void onVideoPlayResume() {}
    @Override public void onVideoPlayStart() {}
}
