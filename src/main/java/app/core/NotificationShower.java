package app.core;

/**
 * Posts the notification of a scene; false when nothing was posted.
 */
public interface NotificationShower {
    boolean showNotification(String scene);
}
