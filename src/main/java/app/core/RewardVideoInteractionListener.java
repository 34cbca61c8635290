/*
 * Maps reward video events to the loader's AdCallback: playback start counts as show, playback end
 * as video complete and page dismiss as close.
 */
package app.core;

import com.kwad.sdk.api.KsRewardVideoAd;

public class RewardVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoLoadListener parent;
    public RewardVideoInteractionListener(RewardVideoLoadListener p) { parent = p; }
    public void onAdClicked() { if (parent.callback != null) parent.callback.onAdClicked(); }
    public void onPageDismiss() { if (parent.callback != null) parent.callback.onAdClose(); }
    /**
     * Reward verification is received but not forwarded, so the callback gets no separate reward
     * event.
     */
    public void onRewardVerify() {}
    public void onVideoPlayEnd() { if (parent.callback != null) parent.callback.onVideoComplete(); }
    public void onVideoPlayError(int w, int e) {}
    public void onVideoPlayStart() { if (parent.callback != null) parent.callback.onAdShow(); }
}
