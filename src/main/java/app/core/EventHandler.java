package app.core;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * Acts through the connected accessibility service; once it is connected the fix list is refreshed.
 */
public class EventHandler {
    public AccessibilityService service;

    public void attach(AccessibilityService service) {
        this.service = service;
        ServiceLocator4.getInstance().get(FixManager.class).refresh();
    }

    public void handleEvent(AccessibilityEvent event, AccessibilityService service) {
        this.service = service;
    }
}
