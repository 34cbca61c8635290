/*
 * Adds a close callback to the SDK's express ad interaction listener.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public interface ExpressAdCloseListener extends TTNativeExpressAd.ExpressAdInteractionListener {
    void onClose();
}
