package cm.tt.cmmediationchina.view;

import android.app.Activity;

import app.core.AdItem;

/**
 * Interstitial page for Baidu native ads.
 */
public class BaiduInterstitialActivity extends AdActivity {
    public static boolean start(Activity activity, AdItem item) {
        return start(activity, BaiduInterstitialActivity.class, item);
    }
}
