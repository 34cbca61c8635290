/*
 * Forwards clicks and shows of a native ad to the callback of its NativeAdLoadListener; a closed
 * view is ignored.
 */
package app.core;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public class NativeAdViewListener implements AdViewListener {
    final NativeAdLoadListener parent;
    public NativeAdViewListener(NativeAdLoadListener p) { parent = p; }
    @Override
    public void onAdClicked(View v, KsNativeAd ad) {
        if (parent.callback != null) parent.callback.onAdClicked();
    }
    @Override
    public void onAdShow(KsNativeAd ad) {
        if (parent.callback != null) parent.callback.onAdShow();
    }
    @Override public void onViewClosed(View v) {}
}
