/*
 * Runs as a foreground service that shows the notification built by CleanManager, and stops itself
 * when none can be built.
 */
package com.quameza.app.core.notification;

import app.core.AppLocator;
import app.core.CleanManager;
import cm.scene2.receiver.SceneReceiver;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class NotificationService extends Service {
    public Notification n;

    public NotificationService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The scene receiver is registered before the notification is built, so this happens even
        // when the service stops at once.
        SceneReceiver.register(this);
        try {
            n = AppLocator.getLocator().getService(CleanManager.class).buildCoolNotification();
            if (n == null) {
                stopSelf();
                return;
            }

            // onStartCommand uses the same id 21, so each start replaces this notification rather
            // than adding another.
            startForeground(21, n);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Passing true also removes the notification.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // n stays null when building failed or threw in onCreate. START_NOT_STICKY then keeps the
        // system from recreating the service, while START_STICKY asks it to restart the service
        // after it is killed.
        if (n == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        startForeground(21, n);

        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
