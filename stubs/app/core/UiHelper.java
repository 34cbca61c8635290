// Stand-in for security-scan and antivirus-guide event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class UiHelper {
    public static void init(Object... args) { Log.d("UiHelper", "init " + Arrays.toString(args)); }
    public static void markAntivirusShown(Object... args) { Log.d("UiHelper", "markAntivirusShown " + Arrays.toString(args)); }
    public static void markAntivirusClicked(Object... args) { Log.d("UiHelper", "markAntivirusClicked " + Arrays.toString(args)); }
    public static void onScanStart(Object... args) { Log.d("UiHelper", "onScanStart " + Arrays.toString(args)); }
    public static void onScanFinished(Object... args) { Log.d("UiHelper", "onScanFinished " + Arrays.toString(args)); }
    public static void onFixClicked(Object... args) { Log.d("UiHelper", "onFixClicked " + Arrays.toString(args)); }
}
