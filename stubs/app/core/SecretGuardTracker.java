// Stand-in for secret-question event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class SecretGuardTracker {
    public static void track(Object... args) { Log.d("SecretGuardTracker", "track " + Arrays.toString(args)); }
}
