// Stand-in for tools-page click reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class MoreEvents {
    public static void logAlike(Object... args) { Log.d("MoreEvents", "logAlike " + Arrays.toString(args)); }
    public static void logAppLock(Object... args) { Log.d("MoreEvents", "logAppLock " + Arrays.toString(args)); }
    public static void logAppManager(Object... args) { Log.d("MoreEvents", "logAppManager " + Arrays.toString(args)); }
    public static void logBattery(Object... args) { Log.d("MoreEvents", "logBattery " + Arrays.toString(args)); }
    public static void logBoost(Object... args) { Log.d("MoreEvents", "logBoost " + Arrays.toString(args)); }
    public static void logClean(Object... args) { Log.d("MoreEvents", "logClean " + Arrays.toString(args)); }
    public static void logCooler(Object... args) { Log.d("MoreEvents", "logCooler " + Arrays.toString(args)); }
    public static void logDeepBoost(Object... args) { Log.d("MoreEvents", "logDeepBoost " + Arrays.toString(args)); }
    public static void logDeepClean(Object... args) { Log.d("MoreEvents", "logDeepClean " + Arrays.toString(args)); }
    public static void logDownloadClean(Object... args) { Log.d("MoreEvents", "logDownloadClean " + Arrays.toString(args)); }
    public static void logNotificationCleaner(Object... args) { Log.d("MoreEvents", "logNotificationCleaner " + Arrays.toString(args)); }
    public static void logPrivatePhoto(Object... args) { Log.d("MoreEvents", "logPrivatePhoto " + Arrays.toString(args)); }
    public static void logSpaceClean(Object... args) { Log.d("MoreEvents", "logSpaceClean " + Arrays.toString(args)); }
}
