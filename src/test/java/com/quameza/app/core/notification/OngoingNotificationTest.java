package com.quameza.app.core.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.AdScheduler;
import app.core.PermissionFlags;
import app.core.Prefs;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.SplashActivity;
import app.core.TestState;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OngoingNotificationTest {

    @Test
    public void theOngoingCleanButtonOpensTheJunkCleanThroughSplash() {
        // The app start posted the cleaner notification after 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        Application app = TestState.reset();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification bar = shadowOf(manager).getNotification(AdScheduler.NOTIFICATION_ID);
        View shown = bar.contentView.apply(app, new FrameLayout(app));
        assertEquals("为手机瘦身", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());

        Prefs.putBoolean("permissioned", true);
        shadowOf(app).grantPermissions(PermissionFlags.requiredPermissions);
        Intent clean = shadowOf(bar.contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashActivity.class, clean).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        List<Intent> started = TestState.started();
        assertEquals(1, TestState.of(started, HomeActivity.class).size());
        Intent course = TestState.of(started, CourseAnimActivity.class).get(0);
        assertEquals(0, course.getIntExtra("course_anim_type", -1));
        // A tap on the bar puts a fresh one in its place.
        assertNotSame(bar, shadowOf(manager).getNotification(AdScheduler.NOTIFICATION_ID));
    }
}
