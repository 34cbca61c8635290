/*
 * Forwards clicks and shows of a native ad to the callback of its NativeAdBindLoadListener; a
 * closed view is ignored, so no onAdClose comes from here.
 */
package app.core;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public class NativeAdBindViewListener implements AdViewListener {
    final NativeAdBindLoadListener parent;
    public NativeAdBindViewListener(NativeAdBindLoadListener p) { parent = p; }
    @Override
    public void onAdClicked(View v, KsNativeAd nd) {
        if (parent.callback != null) parent.callback.onAdClicked();
    }
    @Override
    public void onAdShow(KsNativeAd nd) {
        if (parent.callback != null) parent.callback.onAdShow();
    }
    @Override public void onViewClosed(View v) {}
}
