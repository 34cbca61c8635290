// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsVideoPlayConfig: playback settings; the builder keeps none of them.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public Builder showLandscape(boolean landscape) { return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
