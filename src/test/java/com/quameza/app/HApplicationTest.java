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
import android.widget.FrameLayout;

import app.core.AdScheduler;
import app.core.PermissionFlags;
import app.core.Prefs;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.core.notification.NotificationService;
import com.quameza.app.main.anim.CourseAnimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HApplicationTest {

    @Test
    public void fiveSecondsAfterStartTheToolBarIsPostedBesideTheCleanerNotificationAndItsCoolerOpensTheCooler() throws Exception {
        HApplication app = (HApplication) RuntimeEnvironment.getApplication();
        assertTrue(Prefs.getBoolean("first_open", false));
        assertTrue(Prefs.getLong("first_time", 0) > 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(app).peekNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());

        NotificationService foreground = Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification bar = shadowOf(manager).getNotification(21);
        assertEquals(bar, shadowOf(foreground).getLastForegroundNotification());
        // The cleaner notification stays, under its own id.
        Notification cleaner = shadowOf(manager).getNotification(AdScheduler.NOTIFICATION_ID);
        Intent open = shadowOf(cleaner.contentIntent).getSavedIntent();
        assertEquals(app.getPackageName() + ".action.splash", open.getAction());
        assertEquals("pull_clean", open.getStringExtra("intent_extra_scene"));
        assertEquals("bar", open.getStringExtra("intent_extra_type"));

        // The bar's cooler sends its broadcast; the notification clean's receiver opens splash with that scene.
        shadowOf(app).clearNextStartedActivities();
        bar.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.lin_cool).performClick();
        Intent splash = TestState.started(SplashActivity.class);
        assertEquals("pull_cool", splash.getStringExtra("intent_extra_scene"));
        Prefs.putBoolean("permissioned", true);
        shadowOf(app).grantPermissions(PermissionFlags.requiredPermissions);
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(2, TestState.started(CourseAnimActivity.class).getIntExtra("course_anim_type", -1));
        assertEquals(cleaner, shadowOf(manager).getNotification(AdScheduler.NOTIFICATION_ID));
    }
}
