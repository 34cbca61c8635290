// Stand-in for the analytics SDK's startup hook, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class StartupUtils {
    public static void init(Object... args) { Log.d("StartupUtils", "init " + Arrays.toString(args)); }
}
