package com.quameza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.core.Prefs;
import app.core.ServiceRegistry;
import app.core.TestState;

import com.quameza.app.core.notification.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HApplicationTest {

    @Test
    public void startRecordsTheFirstOpenAndHandsTheOngoingNotificationOverAfterFiveSeconds() {
        HApplication app = (HApplication) RuntimeEnvironment.getApplication();
        assertTrue(Prefs.getBoolean("first_open", false));
        assertTrue(Prefs.getLong("first_time", 0) > 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(app).peekNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());

        // Whatever a test before this one left in the registry, the service builds with this app.
        ServiceRegistry.singletons.clear();
        Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(21);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(app.getPackageName() + ".action.splash", open.getAction());
        assertEquals("pull_clean", open.getStringExtra("intent_extra_scene"));
        assertEquals("bar", open.getStringExtra("intent_extra_type"));

        // The notification clean started too: its receiver turns the cooler action into a splash with that scene.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent("com.qianhuan.master.fastclean.action.notification.cpu"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = TestState.of(TestState.started(), SplashActivity.class).get(0);
        assertEquals("pull_cool", splash.getStringExtra("intent_extra_scene"));
    }
}
