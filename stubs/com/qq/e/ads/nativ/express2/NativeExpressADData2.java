// Stand-in for GDT (Tencent) SDK com.qq.e.ads.nativ.express2.NativeExpressADData2: never handed out by the stand-in loader.
package com.qq.e.ads.nativ.express2;

import android.view.View;

public interface NativeExpressADData2 {
    void setAdEventListener(AdEventListener listener);
    void render();
    View getAdView();
    void destroy();
}
