package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Tells the app's main process from its other processes (the ad SDKs' own ones).
 */
public final class NotificationAccessChecker {
    /** True in the main process, or when the process name cannot be read. */
    public static boolean isGranted(Context context) {
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    /** WebView data directory suffix for a secondary process: its process name. */
    public static String getDataDirectorySuffix(Context context) {
        String name = getProcessName(context);
        return name == null ? "" : name;
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
