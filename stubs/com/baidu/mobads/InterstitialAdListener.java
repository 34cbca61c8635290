// Stand-in for Baidu Mobads SDK com.baidu.mobads.InterstitialAdListener.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdDismissed();
    void onAdReady();
    void onAdPresent();
    void onAdFailed(String msg);
    void onAdClick();
    void onLpClosed();
}
