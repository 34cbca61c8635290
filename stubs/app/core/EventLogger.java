// Stand-in for event reporting (notification, entry source), which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class EventLogger {
    public static void log(Object... args) { Log.d("EventLogger", "log " + Arrays.toString(args)); }
    public static void logEvent(Object... args) { Log.d("EventLogger", "logEvent " + Arrays.toString(args)); }
    public static void recordFrom(Object... args) { Log.d("EventLogger", "recordFrom " + Arrays.toString(args)); }
}
