package app.core;

/**
 * Ad switches published by the cloud config.
 */
public final class AdSettings {
    public static boolean baiduNativeAdEnabled;
}
