// Stand-in for privacy-agreement event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class PrivacyTracker {
    public static void trackClick(Object... args) { Log.d("PrivacyTracker", "trackClick " + Arrays.toString(args)); }
    public static void trackEvent(Object... args) { Log.d("PrivacyTracker", "trackEvent " + Arrays.toString(args)); }
    public static void trackShow(Object... args) { Log.d("PrivacyTracker", "trackShow " + Arrays.toString(args)); }
}
