// Stand-in for app-lock event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class AppLockStats {
    public static void onLockEnabled(Object... args) { Log.d("AppLockStats", "onLockEnabled " + Arrays.toString(args)); }
    public static void onLockPageShow(Object... args) { Log.d("AppLockStats", "onLockPageShow " + Arrays.toString(args)); }
    public static void onUnlockSuccess(Object... args) { Log.d("AppLockStats", "onUnlockSuccess " + Arrays.toString(args)); }
}
