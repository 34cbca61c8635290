// Stand-in for Baidu Mobads SDK interstitial ad (com.baidu.mobads): load answers "no ad" through onAdFailed,
// posted on the main looper; show and destroy do nothing.
package com.baidu.mobads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.RequestParameters;

public class BaiduInterstitialAd {
    private final InterstitialAdListener listener;

    public BaiduInterstitialAd(Activity activity, ViewGroup container, InterstitialAdListener listener, String adPlaceId,
                               boolean a, RequestParameters parameters, int timeout, boolean b, boolean c) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }

    public void show() {
    }

    public void destroy() {
    }
}
