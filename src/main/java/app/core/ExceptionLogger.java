/*
 * Writes info, error and warning entries under the npth tag, but only while NpthSettings reports
 * debug enabled; otherwise each call does nothing.
 */
package app.core;

import android.util.Log;

public final class ExceptionLogger {
    public static void logInfo(String msg) {
        if (NpthSettings.getInstance().isDebugEnabled()) Log.i("npth", msg);
    }

    public static void logError(Throwable t) {
        if (NpthSettings.getInstance().isDebugEnabled()) Log.e("npth", "NPTH Catch Error", t);
    }

    public static void logWarning(Throwable t) {
        if (NpthSettings.getInstance().isDebugEnabled()) Log.w("npth", "NPTH Catch Error", t);
    }
}
