package com.quameza.app.main.boost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.provider.Settings;

import app.core.ServiceLocator;
import app.core.ServiceRegistry;
import app.core.TestState;

import com.quameza.app.core.accessibilityservice.impl.AccessibilityServices;
import com.quameza.app.main.result.CompletePageActivityOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class DeepBoostActivityTest {

    @Test
    public void buttonAsksForEachMissingPermissionInTurn() throws InterruptedException {
        Application app = TestState.reset();
        ServiceLocator.init(app);
        ServiceRegistry.init(app);
        ShadowSettings.setCanDrawOverlays(false);
        DeepBoostActivity activity = Robolectric.buildActivity(DeepBoostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);

        activity.button.performClick();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, request.intent.getAction());
        assertEquals(273, request.requestCode);

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AccessibilityServices.class).flattenToString());
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/x.Listener");
        activity.button.performClick();
        request = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(274, request.requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        activity.button.performClick();
        TestState.started(CompletePageActivityOld.class);
    }
}
