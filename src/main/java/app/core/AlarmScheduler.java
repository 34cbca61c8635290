/*
 * Schedules a one-shot RTC_WAKEUP alarm at an exact wall-clock time for the given PendingIntent.
 * It does nothing when the context or intent is null, and prints any exception instead of throwing
 * it.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class AlarmScheduler {
    public static void scheduleExact(Context context, long triggerAtMillis, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        try {
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // From Android 6.0 the idle-allowed variant is used, so the alarm can still fire while
            // the device is in Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            } else {
                manager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
