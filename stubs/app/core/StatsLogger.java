// Stand-in for ad placement/request event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class StatsLogger {
    public static void log(Object... args) { Log.d("StatsLogger", "log " + Arrays.toString(args)); }
    public static void logAdRequest(Object... args) { Log.d("StatsLogger", "logAdRequest " + Arrays.toString(args)); }
    public static void logEvent(Object... args) { Log.d("StatsLogger", "logEvent " + Arrays.toString(args)); }
    public static void logPageView(Object... args) { Log.d("StatsLogger", "logPageView " + Arrays.toString(args)); }
    public static void logPlacement(Object... args) { Log.d("StatsLogger", "logPlacement " + Arrays.toString(args)); }
    public static void logRequest(Object... args) { Log.d("StatsLogger", "logRequest " + Arrays.toString(args)); }
    public static void record(Object... args) { Log.d("StatsLogger", "record " + Arrays.toString(args)); }
}
