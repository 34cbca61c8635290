package app.core;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;

import androidx.lifecycle.LifecycleOwner;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.core.notification.NotificationManagerService;

import java.util.List;

/**
 * The notification clean: the apps whose notifications are caught, the caught notifications, and the
 * ongoing notifications that show them.
 */
public interface CleanManager extends BaseManager<NotifyCallback> {
    void registerReceivers();

    void loadInstalledApps(PackageManager packageManager);

    void loadAppsWithSelection(PackageManager packageManager);

    int countLauncherApps(PackageManager packageManager);

    void addApp(AppInfo app);

    void whitelistApp(AppInfo app);

    void refreshNotifications();

    void showNotifications(List<NotificationInfo> infos);

    void deleteNotifications(List<NotificationInfo> infos);

    void resetNotifications();

    void setNotificationService(NotificationManagerService service);

    void loadActiveNotifications();

    void onNotificationChanged(StatusBarNotification notification, boolean isPost);

    Notification buildCoolNotification();

    void openNotificationSettings(Context context);

    // Other names the callers use for the members above.
    default void start() { registerReceivers(); }

    default void loadPackages(PackageManager packageManager) { loadInstalledApps(packageManager); }

    default int getInstalledAppCount(PackageManager packageManager) { return countLauncherApps(packageManager); }

    default void loadData(LifecycleOwner owner, NotifyCallback listener) { addListener(owner, listener); }

    default void scan() { refreshNotifications(); }

    default void onNotificationIntercepted() { refreshNotifications(); }

    default void showTips(List<NotificationInfo> infos) { showNotifications(infos); }

    default void cleanAll() { resetNotifications(); }

    default void cleanSelected(List<NotificationInfo> infos) { deleteNotifications(infos); }

    default void setListener(NotificationManagerService service) { setNotificationService(service); }

    default void notifyStatusChanged() { loadActiveNotifications(); }

    default void notifyNotificationChanged(StatusBarNotification notification, boolean isPost) { onNotificationChanged(notification, isPost); }
}
