/*
 * Turns a loaded splash ad straight into a View, built with the application context and a
 * SplashInteractionListener, and delivers that View, which KsAdapter.refreshAdView can attach.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    final AdCallback callback;
    public SplashLoadListener(KsAdapter adapter, AdCallback cb) { callback = cb; }
    public void onError(int code, String msg) {
        if (callback != null) callback.onAdError(code, msg);
    }
    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ad) {
        // Any exception from building the view or from onAdLoaded is swallowed, so in that case
        // neither a load nor an error reaches the callback.
        try {
            Context ctx = ServiceLocator.getAppContext();
            View v = ad.getView(ctx, new SplashInteractionListener(this));
            if (callback != null) callback.onAdLoaded(v);
        } catch (Exception e) { /* 忽略 */ }
    }
}
