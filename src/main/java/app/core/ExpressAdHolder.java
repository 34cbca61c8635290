package app.core;

import android.view.View;

import com.baidu.mobads.BaiduInterstitialAd;

/**
 * A Baidu interstitial with the view it draws into.
 */
public class ExpressAdHolder {
    public BaiduInterstitialAd ad;
    public View adView;

    public ExpressAdHolder(BaiduInterstitialAd ad, View adView) {
        this.ad = ad;
        this.adView = adView;
    }
}
