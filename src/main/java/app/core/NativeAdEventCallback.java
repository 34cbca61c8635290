package app.core;

import com.qq.e.ads.nativ.NativeADEventListener;

/**
 * GDT native ad events plus the close of its view.
 */
public interface NativeAdEventCallback extends NativeADEventListener {
    void onAdClose();
}
