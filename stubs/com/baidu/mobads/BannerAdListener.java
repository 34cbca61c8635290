// Stand-in for Baidu Mobads SDK banner listener (com.baidu.mobads).
package com.baidu.mobads;

import org.json.JSONObject;

public interface BannerAdListener {
    void onAdReady(BaiduBannerAd ad);
    void onAdUpdated();
    void onAdShow(JSONObject info);
    void onAdClick(JSONObject info);
    void onAdClose(JSONObject info);
    void onAdFailed(String msg);
}
