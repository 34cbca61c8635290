// Stand-in for Pangle (TT) SDK com.bytedance.sdk.openadsdk.TTImage: an ad image reference.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();
}
