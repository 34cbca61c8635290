// Stand-in for permission-fix animation event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class FixStatistics {
    public static void report(Object... args) { Log.d("FixStatistics", "report " + Arrays.toString(args)); }
}
