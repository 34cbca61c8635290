package app.core;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.Locale;

/**
 * Device checks: makers with an auto-start setting, and whether the keyguard is showing.
 */
public class DeviceUtils2 {

    public static final String[] AUTO_START_MAKERS = {"huawei", "honor", "xiaomi", "oppo", "vivo", "meizu", "samsung", "letv"};

    public static boolean isAutoStartSupported() {
        return Arrays.asList(AUTO_START_MAKERS).contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }

    public static boolean isLockShowing() {
        KeyguardManager keyguardManager = (KeyguardManager) ServiceLocator3.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /** EMUI gets a plain overlay window, without dimming or system-bar flags. */
    public static boolean shouldUseSimpleWindow() {
        return RomUtils.isEmui();
    }
}
