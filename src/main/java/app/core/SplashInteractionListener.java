/*
 * Forwards splash events to the loader's callback; both the normal end of display and a skip are
 * reported as onAdClose, while a show error is dropped.
 */
package app.core;

import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    final SplashLoadListener parent;
    public SplashInteractionListener(SplashLoadListener p) { parent = p; }
    public void onAdClicked() { if (parent.callback != null) parent.callback.onAdClicked(); }
    public void onAdShowEnd() { if (parent.callback != null) parent.callback.onAdClose(); }
    public void onAdShowError(int code, String msg) {}
    public void onSkippedAd() { if (parent.callback != null) parent.callback.onAdClose(); }
    public void onAdShowStart() { if (parent.callback != null) parent.callback.onAdShow(); }
}
