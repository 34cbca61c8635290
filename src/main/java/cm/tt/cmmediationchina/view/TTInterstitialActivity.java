package cm.tt.cmmediationchina.view;

import android.app.Activity;

import app.core.AdItem;

/**
 * Interstitial page for Pangle express ads.
 */
public class TTInterstitialActivity extends AdActivity {
    public static boolean startWithAd(Activity activity, AdItem item) {
        return start(activity, TTInterstitialActivity.class, item);
    }
}
