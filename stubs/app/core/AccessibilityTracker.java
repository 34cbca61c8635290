// Stand-in for accessibility-guide event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class AccessibilityTracker {
    public static void onGuideShown(Object... args) { Log.d("AccessibilityTracker", "onGuideShown " + Arrays.toString(args)); }
    public static void trackActionClick(Object... args) { Log.d("AccessibilityTracker", "trackActionClick " + Arrays.toString(args)); }
    public static void trackGuideShown(Object... args) { Log.d("AccessibilityTracker", "trackGuideShown " + Arrays.toString(args)); }
    public static void trackNextClick(Object... args) { Log.d("AccessibilityTracker", "trackNextClick " + Arrays.toString(args)); }
}
