// Stand-in for GDT (Tencent) SDK com.qq.e.ads.nativ.NativeUnifiedADData: never handed out by the stand-in loader.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    String getDesc();
    void setNativeAdEventListener(NativeADEventListener listener);
}
