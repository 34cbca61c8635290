/*
 * Forwards every accessibility event to two located components, an event monitor and an event
 * handler. It also ties their lifetimes to the service: the monitor starts and the handler
 * receives the service on connect, and the monitor stops on destroy.
 */
package com.quameza.app.core.accessibilityservice.impl;

import app.core.ConfigStore;
import app.core.EventHandler;
import app.core.EventMonitor;
import app.core.ServiceLocator2;
import app.core.ServiceLocator4;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityServices extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // The monitor sees each event before the handler, which also receives the service itself.
        ServiceLocator4.getInstance().create(EventMonitor.class).handleEvent(event);
        ServiceLocator4.getInstance().create(EventHandler.class).handleEvent(event, this);
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigStore configStore = ServiceLocator2.getInstance().create(ConfigStore.class);
    }

    @Override
    public void onDestroy() {
        ServiceLocator4.getInstance().create(EventMonitor.class).stop();
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        ServiceLocator4.getInstance().create(EventMonitor.class).start();
        ServiceLocator4.getInstance().create(EventHandler.class).attach(this);
    }
}
