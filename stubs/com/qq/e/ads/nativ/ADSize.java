// Stand-in for GDT (Tencent) SDK com.qq.e.ads.nativ.ADSize: the requested express ad size.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
