// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTFeedAd: never handed out by the stand-in loader.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
