package app.core;

/**
 * A native ad for a rotating frame, with the frame's refresh interval in seconds.
 */
public class NativeAdContainer {
    public Object data;
    public int interval;
}
