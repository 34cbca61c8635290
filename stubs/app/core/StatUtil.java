// Stand-in for boost-dialog event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class StatUtil {
    public static void record(Object... args) { Log.d("StatUtil", "record " + Arrays.toString(args)); }
}
