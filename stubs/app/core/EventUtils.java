// Stand-in for uninstall-screen event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class EventUtils {
    public static void track(Object... args) { Log.d("EventUtils", "track " + Arrays.toString(args)); }
}
