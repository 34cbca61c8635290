// Stand-in for Kuaishou SDK com.kwad.sdk.api.KsScene: request settings; the builder keeps none of them.
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public Builder(long posId) {
        }

        public Builder adNum(int count) { return this; }
        public Builder width(int width) { return this; }
        public Builder height(int height) { return this; }
        public KsScene build() { return new KsScene(); }
    }
}
