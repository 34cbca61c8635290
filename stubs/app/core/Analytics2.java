// Stand-in for the analytics SDK (event log, scene and local-log switches), which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class Analytics2 {
    public static void init(Object... args) { Log.d("Analytics2", "init " + Arrays.toString(args)); }
    public static void log(Object... args) { Log.d("Analytics2", "log " + Arrays.toString(args)); }
    public static void logEvent(Object... args) { Log.d("Analytics2", "logEvent " + Arrays.toString(args)); }
    public static void logScene(Object... args) { Log.d("Analytics2", "logScene " + Arrays.toString(args)); }
    public static void onEvent(Object... args) { Log.d("Analytics2", "onEvent " + Arrays.toString(args)); }
    public static void sendEvent(Object... args) { Log.d("Analytics2", "sendEvent " + Arrays.toString(args)); }
    public static void setLocalLogEnabled(Object... args) { Log.d("Analytics2", "setLocalLogEnabled " + Arrays.toString(args)); }
    public static void track(Object... args) { Log.d("Analytics2", "track " + Arrays.toString(args)); }
    public static void trackEvent(Object... args) { Log.d("Analytics2", "trackEvent " + Arrays.toString(args)); }
}
