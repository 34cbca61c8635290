// Stand-in for private-photo event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class PrivatePhotoStatistics {
    public static void logHide(Object... args) { Log.d("PrivatePhotoStatistics", "logHide " + Arrays.toString(args)); }
    public static void logUnhide(Object... args) { Log.d("PrivatePhotoStatistics", "logUnhide " + Arrays.toString(args)); }
    public static void trackAddEntry(Object... args) { Log.d("PrivatePhotoStatistics", "trackAddEntry " + Arrays.toString(args)); }
    public static void trackHide(Object... args) { Log.d("PrivatePhotoStatistics", "trackHide " + Arrays.toString(args)); }
}
