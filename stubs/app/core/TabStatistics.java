// Stand-in for home tab click reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class TabStatistics {
    public static void logTab(Object... args) { Log.d("TabStatistics", "logTab " + Arrays.toString(args)); }
}
