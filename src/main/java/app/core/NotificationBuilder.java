package app.core;

import android.app.Notification;

/**
 * Builds the ongoing cleaner notification, plain or for a scene.
 */
public interface NotificationBuilder {
    Notification getDefaultConfig();

    Notification getSceneConfig(String scene);
}
