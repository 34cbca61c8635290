/*
 * Forwards click and show events from a loaded KsDrawAd to the AdCallback held by the
 * DrawAdLoadListener that created it; video playback events are received and dropped.
 */
package app.core;

import com.kwad.sdk.api.KsDrawAd;

public class DrawAdInteractionListener implements KsDrawAd.AdInteractionListener {
    final DrawAdLoadListener parent;
    public DrawAdInteractionListener(DrawAdLoadListener p) { parent = p; }
    /**
     * parent.callback may be null, so each forwarded event checks it first and is skipped then.
     */
    @Override public void onAdClicked() { if (parent.callback != null) parent.callback.onAdClicked(); }
    @Override public void onAdShow() { if (parent.callback != null) parent.callback.onAdShow(); }
    @Override public void onVideoPlayEnd() {}
    @Override public void onVideoPlayError() {}
    @Override public void onVideoPlayPause() {}
    @Override public void onVideoPlayResume() {}
    @Override public void onVideoPlayStart() {}
}
