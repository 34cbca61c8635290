// Stand-in for the ad/analytics SDK's static reporter of ad requests and impressions by slot and
// scene, an outside service that is not available here: each call only writes the event to the
// log, and tryShowAd answers "no ad".
package app.core;

import android.util.Log;

import java.util.Arrays;

public class Analytics {
    public static void attachAdView(Object... args) { Log.d("Analytics", "attachAdView " + Arrays.toString(args)); }
    public static void event(Object... args) { Log.d("Analytics", "event " + Arrays.toString(args)); }
    public static void log(Object... args) { Log.d("Analytics", "log " + Arrays.toString(args)); }
    public static void logAdEvent(Object... args) { Log.d("Analytics", "logAdEvent " + Arrays.toString(args)); }
    public static void logEvent(Object... args) { Log.d("Analytics", "logEvent " + Arrays.toString(args)); }
    public static void logEventWithParams(Object... args) { Log.d("Analytics", "logEventWithParams " + Arrays.toString(args)); }
    public static void logPage(Object... args) { Log.d("Analytics", "logPage " + Arrays.toString(args)); }
    public static void logScreen(Object... args) { Log.d("Analytics", "logScreen " + Arrays.toString(args)); }
    public static void logWithContext(Object... args) { Log.d("Analytics", "logWithContext " + Arrays.toString(args)); }
    public static void report(Object... args) { Log.d("Analytics", "report " + Arrays.toString(args)); }
    public static void sendInterstitialResult(Object... args) { Log.d("Analytics", "sendInterstitialResult " + Arrays.toString(args)); }
    public static void sendResult(Object... args) { Log.d("Analytics", "sendResult " + Arrays.toString(args)); }
    public static void trackEvent(Object... args) { Log.d("Analytics", "trackEvent " + Arrays.toString(args)); }
    public static boolean tryShowAd(Object... args) { Log.d("Analytics", "tryShowAd " + Arrays.toString(args)); return false; }
}
