// Stand-in for main-page protection entry reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class ProtectionStats {
    public static void logBattery(Object... args) { Log.d("ProtectionStats", "logBattery " + Arrays.toString(args)); }
    public static void logBoost(Object... args) { Log.d("ProtectionStats", "logBoost " + Arrays.toString(args)); }
    public static void logCooler(Object... args) { Log.d("ProtectionStats", "logCooler " + Arrays.toString(args)); }
    public static void logDeepClean(Object... args) { Log.d("ProtectionStats", "logDeepClean " + Arrays.toString(args)); }
    public static void logDeepCleanEntry(Object... args) { Log.d("ProtectionStats", "logDeepCleanEntry " + Arrays.toString(args)); }
    public static void logJunkClean(Object... args) { Log.d("ProtectionStats", "logJunkClean " + Arrays.toString(args)); }
    public static void logSecurity(Object... args) { Log.d("ProtectionStats", "logSecurity " + Arrays.toString(args)); }
}
