/*
 * Forwards clicks and shows of a native ad to the callback of its NativeAdSlotLoadListener;
 * closing the view raises nothing.
 */
package app.core;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public class NativeAdSlotViewListener implements AdViewListener {
    final NativeAdSlotLoadListener parent;
    public NativeAdSlotViewListener(NativeAdSlotLoadListener p) { parent = p; }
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
