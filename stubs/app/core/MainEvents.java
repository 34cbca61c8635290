// Stand-in for main-page click reporting, which reports to an outside service that is not available here:
// each call only writes the event to the log.
package app.core;

import android.util.Log;

import java.util.Arrays;

public class MainEvents {
    public static void onBoostClick(Object... args) { Log.d("MainEvents", "onBoostClick " + Arrays.toString(args)); }
    public static void onCourse2Click(Object... args) { Log.d("MainEvents", "onCourse2Click " + Arrays.toString(args)); }
    public static void onCourse3Click(Object... args) { Log.d("MainEvents", "onCourse3Click " + Arrays.toString(args)); }
    public static void onDeepCleanClick(Object... args) { Log.d("MainEvents", "onDeepCleanClick " + Arrays.toString(args)); }
    public static void onJunkClick(Object... args) { Log.d("MainEvents", "onJunkClick " + Arrays.toString(args)); }
    public static void onSecurityClick(Object... args) { Log.d("MainEvents", "onSecurityClick " + Arrays.toString(args)); }
    public static void onWeChatClick(Object... args) { Log.d("MainEvents", "onWeChatClick " + Arrays.toString(args)); }
}
