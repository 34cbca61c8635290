/*
 * Relays click, show and close of a native ad to its loader's callback, removing the closed view
 * from its parent first.
 */
package app.core;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public class NativeAdCloseViewListener implements AdViewListener {
    final NativeAdCloseLoadListener parent;
    public NativeAdCloseViewListener(NativeAdCloseLoadListener p) { parent = p; }
    @Override
    public void onAdClicked(View v, KsNativeAd nd) {
        if (parent.callback != null) parent.callback.onAdClicked();
    }
    @Override
    public void onAdShow(KsNativeAd nd) {
        if (parent.callback != null) parent.callback.onAdShow();
    }
    @Override
    public void onViewClosed(View v) {
        // A failure while detaching is printed and does not block the onAdClose call that follows.
        try { AdHelper.removeFromParent(v); } catch (Exception e) { e.printStackTrace(); }
        if (parent.callback != null) parent.callback.onAdClose();
    }
}
