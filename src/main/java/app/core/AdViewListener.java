package app.core;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Events of a drawn Kuaishou native ad view.
 */
public interface AdViewListener {
    void onAdClicked(View view, KsNativeAd ad);

    void onAdShow(KsNativeAd ad);

    void onViewClosed(View view);
}
