// Stand-in for permission-fix page event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class ReportLogger {
    public static void reportFixClick(Object... args) { Log.d("ReportLogger", "reportFixClick " + Arrays.toString(args)); }
    public static void reportFixResult(Object... args) { Log.d("ReportLogger", "reportFixResult " + Arrays.toString(args)); }
    public static void reportFixSuccess(Object... args) { Log.d("ReportLogger", "reportFixSuccess " + Arrays.toString(args)); }
    public static void reportPageOpen(Object... args) { Log.d("ReportLogger", "reportPageOpen " + Arrays.toString(args)); }
}
