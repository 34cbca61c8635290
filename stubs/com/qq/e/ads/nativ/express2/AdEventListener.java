// Stand-in for GDT (Tencent) SDK com.qq.e.ads.nativ.express2.AdEventListener.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onExposed();
    void onClick();
    void onRenderSuccess();
    void onRenderFail();
    void onAdClosed();
}
