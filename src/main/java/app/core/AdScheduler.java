package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.quameza.app.core.notification.NotificationService;

/**
 * Puts the cleaner notification (id 24) in the status bar after a delay, starting the foreground
 * service that holds the tool bar (id 21) too; refresh replaces its content.
 */
public class AdScheduler {
    public static final int NOTIFICATION_ID = 24;

    public static void schedule(Context context, long delayMillis, Notification notification, boolean foreground) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (foreground) {
                try {
                    ContextCompat.startForegroundService(app, new Intent(app, NotificationService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            refresh(app, notification);
        }, delayMillis);
    }

    public static void refresh(Context context, Notification notification) {
        if (notification == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.notify(NOTIFICATION_ID, notification);
    }
}
