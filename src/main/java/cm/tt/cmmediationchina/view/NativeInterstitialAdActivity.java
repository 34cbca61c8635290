package cm.tt.cmmediationchina.view;

import android.content.Context;

import app.core.AdItem;

/**
 * Interstitial page for native ads.
 */
public class NativeInterstitialAdActivity extends AdActivity {
    public static boolean startWithAd(Context context, AdItem item) {
        return start(context, NativeInterstitialAdActivity.class, item);
    }
}
