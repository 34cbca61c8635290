package com.quameza.app.core.accessibilityservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityEvent;

import app.core.EventMonitor;
import app.core.ServiceLocator4;
import app.core.TestState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityServicesTest {

    @Test
    public void monitorsWindowsWhileConnected() {
        TestState.reset();
        AccessibilityServices service = Robolectric.setupService(AccessibilityServices.class);
        EventMonitor monitor = ServiceLocator4.getInstance().get(EventMonitor.class);

        service.onServiceConnected();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.settings");
        service.onAccessibilityEvent(event);
        assertTrue(monitor.isRunning());
        assertEquals("com.android.settings", monitor.getLastPackage());

        service.onDestroy();
        assertFalse(monitor.isRunning());
    }
}
