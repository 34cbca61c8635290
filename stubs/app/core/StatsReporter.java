// Stand-in for similar-photo page click reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class StatsReporter {
    public static void reportClick(Object... args) { Log.d("StatsReporter", "reportClick " + Arrays.toString(args)); }
    public static void reportItemClick(Object... args) { Log.d("StatsReporter", "reportItemClick " + Arrays.toString(args)); }
}
