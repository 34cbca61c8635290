// Stand-in for the startup report call, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class ReportUtils {
    public static void report(Object... args) { Log.d("ReportUtils", "report " + Arrays.toString(args)); }
}
