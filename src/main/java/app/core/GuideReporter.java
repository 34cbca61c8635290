/*
 * Logs a guide loading analytics event with no extra data.
 */
package app.core;

public class GuideReporter {
    public static void reportLoading() {
        Analytics2.logEvent("guide", "loading", null);
    }
}
