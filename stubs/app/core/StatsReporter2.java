// Stand-in for similar-photo item page reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class StatsReporter2 {
    public static void report(Object... args) { Log.d("StatsReporter2", "report " + Arrays.toString(args)); }
}
