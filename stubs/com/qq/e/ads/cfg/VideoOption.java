// Stand-in for GDT (Tencent) SDK com.qq.e.ads.cfg.VideoOption: video playback options; the builder keeps none.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
