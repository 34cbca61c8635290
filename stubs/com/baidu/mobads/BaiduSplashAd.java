// Stand-in for Baidu Mobads SDK splash ad (com.baidu.mobads): never created here; destroy does nothing.
package com.baidu.mobads;

public class BaiduSplashAd {
    public void destroy() {
    }
}
