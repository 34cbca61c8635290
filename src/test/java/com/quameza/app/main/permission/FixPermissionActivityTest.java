package com.quameza.app.main.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app.core.AppContextHolder;
import app.core.LockStatusService;
import app.core.TestState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FixPermissionActivityTest {

    @Test
    public void rowOpensTheSettingsPageAndThePageClosesOnceFixed() throws InterruptedException {
        Application app = TestState.reset();
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<FixPermissionActivity> controller = Robolectric.buildActivity(FixPermissionActivity.class).setup();
        FixPermissionActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", activity.tvCount.getText().toString());
        assertEquals("DrawOverlay", activity.fixItems.get(0).type);

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent settings = TestState.started(intent -> Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction()));
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestState.started(FixPermissionActivity.class);

        controller.pause().resume();
        assertTrue(activity.fixItems.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneTapFixWithoutAccessibilityReportsWhatIsLeft() throws InterruptedException {
        Application app = TestState.reset();
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<FixPermissionActivity> controller = Robolectric.buildActivity(FixPermissionActivity.class).setup();
        FixPermissionActivity activity = controller.get();
        LockStatusService lock = AppContextHolder.getInstance().getService(LockStatusService.class);

        activity.btFix.performClick();
        assertFalse(lock.isLockEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestState.started(intent -> Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(intent.getAction()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionFailDialog);

        controller.destroy();
        assertTrue(lock.isLockEnabled());
    }
}
