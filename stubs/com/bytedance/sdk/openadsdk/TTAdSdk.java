// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTAdSdk: hands out the ad manager.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
