// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTFullScreenVideoAd: never handed out by the stand-in loader.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}
