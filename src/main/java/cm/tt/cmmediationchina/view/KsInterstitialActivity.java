package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.view.ViewGroup;

import app.core.AdEventListener;
import app.core.AdItem;

/**
 * Interstitial page for Kuaishou native ads, drawn as a feed view.
 */
public class KsInterstitialActivity extends AdActivity {
    public static boolean start(Activity activity, AdItem item) {
        return start(activity, KsInterstitialActivity.class, item);
    }

    @Override
    public boolean show(AdEventListener platform, AdItem item, ViewGroup root) {
        return platform.showAd(item, root);
    }
}
