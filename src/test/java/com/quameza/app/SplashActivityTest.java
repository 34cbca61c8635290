package com.quameza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.core.PermissionFlags;
import app.core.Prefs;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.result.CompletePageActivityOld;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestState.reset();
    }

    private SplashActivity launch(Intent intent) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstLaunchShowsTheConsentPanelAndDisagreeFinishes() {
        SplashActivity activity = launch(launcher());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_bottom).getVisibility());
        String text = ((TextView) activity.findViewById(R.id.tv_service)).getText().toString();
        assertTrue(text.contains(activity.getString(R.string.term_of_service)));
        assertTrue(text.contains(activity.getString(R.string.privacy_link)));

        activity.findViewById(R.id.tv_no_agree).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(Prefs.getBoolean("permissioned", false));
    }

    @Test
    public void agreeAsksForThePermissionsAndGoesHomeAfterTheSplashTime() {
        SplashActivity activity = launch(launcher());
        activity.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(app).grantPermissions(PermissionFlags.requiredPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(Prefs.getBoolean("permissioned", false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(TestState.of(TestState.started(), HomeActivity.class).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, TestState.of(TestState.started(), HomeActivity.class).size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coolSceneOpensTheCoolerOverHomeAndThenItsResult() throws Exception {
        Prefs.putBoolean("permissioned", true);
        shadowOf(app).grantPermissions(PermissionFlags.requiredPermissions);
        SplashActivity activity = launch(new Intent(app.getPackageName() + ".action.splash")
                .putExtra("intent_extra_scene", "pull_cool").putExtra("intent_extra_type", "notification"));
        // Consent was given on an earlier launch: no panel.
        assertEquals(View.GONE, activity.findViewById(R.id.lin_bottom).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        List<Intent> started = TestState.started();
        Intent home = TestState.of(started, HomeActivity.class).get(0);
        Intent cool = TestState.of(started, CourseAnimActivity.class).get(0);
        assertTrue(started.indexOf(home) < started.indexOf(cool));
        assertEquals(2, cool.getIntExtra("course_anim_type", -1));
        assertEquals("alert", cool.getStringExtra("from"));

        Robolectric.buildActivity(CourseAnimActivity.class, cool).setup();
        List<Intent> result = new ArrayList<>();
        for (int i = 0; i < 100 && result.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            result = TestState.of(TestState.started(), CompletePageActivityOld.class);
        }
        assertEquals(2, result.get(0).getIntExtra("optimize_type", -1));
    }

    @Test
    public void sceneWithPermissionsMissingEndsAtHome() {
        Prefs.putBoolean("permissioned", true);
        shadowOf(app).denyPermissions(PermissionFlags.requiredPermissions);
        SplashActivity activity = launch(new Intent(app.getPackageName() + ".action.splash")
                .putExtra("intent_extra_scene", "pull_cool"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        List<Intent> started = TestState.started();
        assertEquals(1, TestState.of(started, HomeActivity.class).size());
        assertTrue(TestState.of(started, CourseAnimActivity.class).isEmpty());
    }
}
