/*
 * Listens to status bar notifications. Those posted by apps in the AppDataManager list are stored
 * and cancelled, and every post and removal is forwarded to the CleanManager service. The service
 * registers itself with CleanManager in onCreate and clears that link in onDestroy, and each
 * callback checks the reference before using it.
 */
package com.quameza.app.core.notification;

import app.core.AppDataManager;
import app.core.AppLocator;
import app.core.CleanManager;
import app.core.ConfigStore;
import app.core.EventLogger;
import app.core.LibLocator;
import app.core.PermissionFlags;

import android.app.Notification;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import java.util.List;

public class NotificationManagerService extends NotificationListenerService {
    public CleanManager listener;

    public NotificationManagerService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigStore configStore = LibLocator.getLocator().getService(ConfigStore.class);

        listener = AppLocator.getLocator().getService(CleanManager.class);
        // CleanManager holds this service as its listener until onDestroy clears it.
        listener.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.setListener(null);
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

        // The pending flag is cleared after logging, so one permission request logs one event even
        // if the listener reconnects.
        if (PermissionFlags.requestPending) {
            EventLogger.logEvent("notification", "permission", null);
            PermissionFlags.requestPending = false;
        }

        if (listener != null) {
            listener.notifyStatusChanged();
        }
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();

        String packageName = sbn.getPackageName();
        long when = sbn.getPostTime();
        // These keys are the standard title and text extras; either may be absent, which leaves
        // its string null.
        CharSequence titleSeq = notification.extras.getCharSequence("android.title");
        CharSequence textSeq = notification.extras.getCharSequence("android.text");
        String title = titleSeq != null ? titleSeq.toString() : null;
        String text = textSeq != null ? textSeq.toString() : null;

        List<AppInfo> myAppInfos = AppDataManager.getAppInfos();
        // The loop does not stop at the first match, so a package listed twice is stored and
        // cancelled once per entry.
        for (AppInfo ai : myAppInfos) {
            if (packageName.equals(ai.getPackageName())) {
                Log.d("NLS", packageName + " 拦截：" + title + ": " + text);
                AppDataManager.addNotification(new NotificationInfo(packageName, title, text, when));
                if (listener != null) {
                    listener.onNotificationIntercepted();
                }

                try {
                    // Key-based cancel exists from API 21 onward, while older versions cancel by
                    // package, tag and id. A failed cancel is ignored, so the notification stays
                    // visible but is still stored.
                    if (Build.VERSION.SDK_INT > 20) {
                        cancelNotification(sbn.getKey());
                    } else {
                        cancelNotification(
                                sbn.getPackageName(),
                                sbn.getTag(),
                                sbn.getId());
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // Runs for every posted notification, intercepted or not. The boolean marks a post here
        // and a removal in onNotificationRemoved.
        if (listener != null) {
            listener.notifyStatusChanged();
            listener.notifyNotificationChanged(sbn, true);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (listener != null) {
            listener.notifyStatusChanged();
            listener.notifyNotificationChanged(sbn, false);
        }
    }
}
