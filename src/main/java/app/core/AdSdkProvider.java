package app.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Pangle (tt) platform set-up and the manager its loads go through.
 */
public final class AdSdkProvider {
    /** The stand-in SDK needs no set-up. */
    public static void init(Context context) {
    }

    public static TTAdManager getManager() {
        return TTAdSdk.getAdManager();
    }
}
