/*
 * Maps full-screen video events onto the loader's AdCallback: playback start counts as show,
 * playback end as video complete and page dismiss as close, while skips and play errors are
 * ignored.
 */
package app.core;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class FullScreenVideoInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final FullScreenVideoLoadListener parent;
    public FullScreenVideoInteractionListener(FullScreenVideoLoadListener p) { parent = p; }
    public void onAdClicked() { if (parent.callback != null) parent.callback.onAdClicked(); }
    public void onPageDismiss() { if (parent.callback != null) parent.callback.onAdClose(); }
    public void onSkippedVideo() {}
    public void onVideoPlayEnd() { if (parent.callback != null) parent.callback.onVideoComplete(); }
    public void onVideoPlayError(int w, int e) {}
    public void onVideoPlayStart() { if (parent.callback != null) parent.callback.onAdShow(); }
}
