// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTAdManager: creates the loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
