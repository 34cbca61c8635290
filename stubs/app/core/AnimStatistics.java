// Stand-in for home animation start/end event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class AnimStatistics {
    public static void recordEnd(Object... args) { Log.d("AnimStatistics", "recordEnd " + Arrays.toString(args)); }
    public static void recordStart(Object... args) { Log.d("AnimStatistics", "recordStart " + Arrays.toString(args)); }
}
