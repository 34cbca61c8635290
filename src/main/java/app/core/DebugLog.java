package app.core;

/**
 * Debug logging, on outside release builds.
 */
public final class DebugLog {
    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }
}
