// Stand-in for main-page fix-icon click reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class RightIconStats {
    public static void logFixClick(Object... args) { Log.d("RightIconStats", "logFixClick " + Arrays.toString(args)); }
}
