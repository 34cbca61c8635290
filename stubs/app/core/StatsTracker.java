// Stand-in for permission-guide event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class StatsTracker {
    public static void trackClick(Object... args) { Log.d("StatsTracker", "trackClick " + Arrays.toString(args)); }
    public static void trackProtectClick(Object... args) { Log.d("StatsTracker", "trackProtectClick " + Arrays.toString(args)); }
    public static void trackShow(Object... args) { Log.d("StatsTracker", "trackShow " + Arrays.toString(args)); }
    public static void trackStage(Object... args) { Log.d("StatsTracker", "trackStage " + Arrays.toString(args)); }
    public static void trackStageEnter(Object... args) { Log.d("StatsTracker", "trackStageEnter " + Arrays.toString(args)); }
}
