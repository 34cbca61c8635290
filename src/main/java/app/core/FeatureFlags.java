/*
 * Static switches that read singleton configs on every call: splash from SwitchConfig, ads from
 * FeatureConfig.
 */
package app.core;

public class FeatureFlags {

    /**
     * 开屏开关
     */
    public static boolean isSplashEnabled() {
        return SwitchConfig.getInstance().isEnabled();
    }

    /**
     * 广告开关
     */
    public static boolean isAdEnabled() {
        return FeatureConfig.getInstance().isEnabled();
    }
}
