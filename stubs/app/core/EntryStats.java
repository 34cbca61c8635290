// Stand-in for main-page entry click reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class EntryStats {
    public static void logAlike(Object... args) { Log.d("EntryStats", "logAlike " + Arrays.toString(args)); }
    public static void logAppLock(Object... args) { Log.d("EntryStats", "logAppLock " + Arrays.toString(args)); }
    public static void logAppManager(Object... args) { Log.d("EntryStats", "logAppManager " + Arrays.toString(args)); }
    public static void logBattery(Object... args) { Log.d("EntryStats", "logBattery " + Arrays.toString(args)); }
    public static void logBoost(Object... args) { Log.d("EntryStats", "logBoost " + Arrays.toString(args)); }
    public static void logClean(Object... args) { Log.d("EntryStats", "logClean " + Arrays.toString(args)); }
    public static void logCooler(Object... args) { Log.d("EntryStats", "logCooler " + Arrays.toString(args)); }
    public static void logDeepBoost(Object... args) { Log.d("EntryStats", "logDeepBoost " + Arrays.toString(args)); }
    public static void logDeepClean(Object... args) { Log.d("EntryStats", "logDeepClean " + Arrays.toString(args)); }
    public static void logDownloadClean(Object... args) { Log.d("EntryStats", "logDownloadClean " + Arrays.toString(args)); }
    public static void logNotificationCleaner(Object... args) { Log.d("EntryStats", "logNotificationCleaner " + Arrays.toString(args)); }
    public static void logPrivatePhoto(Object... args) { Log.d("EntryStats", "logPrivatePhoto " + Arrays.toString(args)); }
}
