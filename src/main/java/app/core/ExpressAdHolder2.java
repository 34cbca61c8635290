/*
 * Pairs a TTNativeExpressAd with an arbitrary tag object in public mutable fields, both set by the
 * constructor.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdHolder2 {
    public TTNativeExpressAd expressAd;
    public Object tag;

    public ExpressAdHolder2(TTNativeExpressAd expressAd, Object tag) {
        this.expressAd = expressAd;
        this.tag = tag;
    }
}
