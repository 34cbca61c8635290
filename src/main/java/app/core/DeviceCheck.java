package app.core;

/**
 * The B-version switch: the lock overlay with a number pad, the number lock when setting a password,
 * and the home page's own colours. All answer the same, so a PIN is never checked by the pattern-only overlay.
 */
public class DeviceCheck {
    public static boolean isSupported() {
        return true;
    }

    public static boolean shouldUseNumberLock() {
        return isSupported();
    }

    public static boolean isLargeScreen() {
        return isSupported();
    }
}
