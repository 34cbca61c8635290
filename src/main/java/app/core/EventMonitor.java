package app.core;

import android.view.accessibility.AccessibilityEvent;

/**
 * Watches the accessibility service's events while it is connected: the package of the window in front.
 */
public class EventMonitor {
    public boolean running;
    public String lastPackage;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void handleEvent(AccessibilityEvent event) {
        if (running && event != null && event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getPackageName() != null) {
            lastPackage = event.getPackageName().toString();
        }
    }

    public String getLastPackage() {
        return lastPackage;
    }
}
