package app.core;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT native ad with the event listener set on it.
 */
public class NativeAdWrapper {
    public NativeUnifiedADData data;
    public NativeAdEventCallback listener;

    public NativeAdWrapper(NativeUnifiedADData data, NativeAdEventCallback listener) {
        this.data = data;
        this.listener = listener;
    }
}
