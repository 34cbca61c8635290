// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsAdSDK: hands out the load manager.
package com.kwad.sdk.api;

public class KsAdSDK {
    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
