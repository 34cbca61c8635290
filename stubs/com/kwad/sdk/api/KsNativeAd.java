// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsNativeAd: never handed out by the stand-in loader.
package com.kwad.sdk.api;

public interface KsNativeAd {
    String getAdDescription();
}
