// Stand-in for app-lock guide event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class StatisticsUtils {
    public static void trackEvent(Object... args) { Log.d("StatisticsUtils", "trackEvent " + Arrays.toString(args)); }
    public static void trackGuideConfirm(Object... args) { Log.d("StatisticsUtils", "trackGuideConfirm " + Arrays.toString(args)); }
    public static void trackGuideShown(Object... args) { Log.d("StatisticsUtils", "trackGuideShown " + Arrays.toString(args)); }
}
