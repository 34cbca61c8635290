// Stand-in for result-page card event reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class CardStats {
    public static void reportBatteryClick(Object... args) { Log.d("CardStats", "reportBatteryClick " + Arrays.toString(args)); }
    public static void reportBoostClick(Object... args) { Log.d("CardStats", "reportBoostClick " + Arrays.toString(args)); }
    public static void reportCooldownClick(Object... args) { Log.d("CardStats", "reportCooldownClick " + Arrays.toString(args)); }
    public static void reportDeepBoostClick(Object... args) { Log.d("CardStats", "reportDeepBoostClick " + Arrays.toString(args)); }
    public static void reportDeepCleanClick(Object... args) { Log.d("CardStats", "reportDeepCleanClick " + Arrays.toString(args)); }
    public static void reportJunkClick(Object... args) { Log.d("CardStats", "reportJunkClick " + Arrays.toString(args)); }
    public static void reportShown(Object... args) { Log.d("CardStats", "reportShown " + Arrays.toString(args)); }
    public static void reportVideoClick(Object... args) { Log.d("CardStats", "reportVideoClick " + Arrays.toString(args)); }
    public static void reportWeChatClick(Object... args) { Log.d("CardStats", "reportWeChatClick " + Arrays.toString(args)); }
}
