/*
 * Declares optional listener hooks for notification, app-list, data, scan and clean events. Every
 * method has an empty body, so a subclass overrides only the events it needs and inherits no-ops
 * for the rest.
 */
package app.core;

import android.service.notification.StatusBarNotification;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import java.util.List;

public abstract class NotifyCallback {

    public void onStatusBarNotifications(List<StatusBarNotification> notifications) {
    }

    public void onNotificationChanged(StatusBarNotification notification, boolean change) {
    }

    public void onAppsLoaded(List<AppInfo> appInfos) {
    }

    public void onDataChanged() {
    }

    public void onNotificationInfosLoaded(List<NotificationInfo> notificationInfos) {
    }

    public void onScanStateChanged(boolean scanning) {
    }

    public void onCleanStateChanged(boolean cleaning) {
    }
}
