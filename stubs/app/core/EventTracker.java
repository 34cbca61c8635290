// Stand-in for scene/lock event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class EventTracker {
    public static void logFailure(Object... args) { Log.d("EventTracker", "logFailure " + Arrays.toString(args)); }
    public static void report(Object... args) { Log.d("EventTracker", "report " + Arrays.toString(args)); }
    public static void trackClick(Object... args) { Log.d("EventTracker", "trackClick " + Arrays.toString(args)); }
    public static void trackShow(Object... args) { Log.d("EventTracker", "trackShow " + Arrays.toString(args)); }
    public static void trackUnlock(Object... args) { Log.d("EventTracker", "trackUnlock " + Arrays.toString(args)); }
}
