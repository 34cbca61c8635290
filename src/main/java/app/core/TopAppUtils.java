package app.core;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

/**
 * The app in the foreground, read from usage stats, and the two permissions the app lock needs.
 */
public class TopAppUtils {

    /** The package of the last MOVE_TO_FOREGROUND event of the past minute, or null. */
    public static String getTopPackage(Context context) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = manager.queryEvents(now - 60000L, now + 1000L);
        UsageEvents.Event event = new UsageEvents.Event();
        String top = null;
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                top = event.getPackageName();
            }
        }
        return top;
    }

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasUsageAccess(Context context) {
        return hasUsageStatsPermission(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean hasAlertWindowPermission(Context context) {
        return hasOverlayPermission(context);
    }

    /** Opens the usage-access settings; true if they could be opened. */
    public static boolean shouldShowUsageGuide(Context context) {
        return openSettings(context, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /** Opens the overlay-permission settings; true if they could be opened. */
    public static boolean shouldShowAlertGuide(Context context) {
        return openSettings(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                android.net.Uri.parse("package:" + context.getPackageName())));
    }

    public static boolean openSettings(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
