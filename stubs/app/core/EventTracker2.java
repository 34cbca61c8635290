// Stand-in for permission-fix event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class EventTracker2 {
    public static void trackFixReport(Object... args) { Log.d("EventTracker2", "trackFixReport " + Arrays.toString(args)); }
    public static void trackFixed(Object... args) { Log.d("EventTracker2", "trackFixed " + Arrays.toString(args)); }
}
