// Stand-in for app-lock guide dialog event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class DialogTracker {
    public static void trackClick(Object... args) { Log.d("DialogTracker", "trackClick " + Arrays.toString(args)); }
    public static void trackShown(Object... args) { Log.d("DialogTracker", "trackShown " + Arrays.toString(args)); }
}
