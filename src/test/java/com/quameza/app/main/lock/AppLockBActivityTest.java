package com.quameza.app.main.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.core.Prefs;
import app.core.ServiceRegistry;

import com.qianhuan.master.fastclean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppLockBActivityTest {

    private static final int[] KEYS = {R.id.tv_number_0, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3,
            R.id.tv_number_4, R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceRegistry.singletons.clear();
        ServiceRegistry.init(app);
        Prefs.init(app, "test");
        shadowOf(app).clearNextStartedActivities();
    }

    /** The started activity of that class, among those started since the last call. */
    private Intent started(Class<?> activityClass) {
        Intent found = null;
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (activityClass.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    private static void type(AppLockBActivity activity, String digits) {
        for (char c : digits.toCharArray()) {
            activity.findViewById(KEYS[c - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private AppLockBActivity open(int status) {
        Intent intent = new Intent(app, AppLockBActivity.class).putExtra("APP_LOCK_STATUS", status);
        return Robolectric.buildActivity(AppLockBActivity.class, intent).setup().get();
    }

    @Test
    public void pinTypedTwiceIsStoredAndOpensTheLockList() {
        AppLockBActivity activity = open(1);
        activity.findViewById(R.id.tv_change).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        type(activity, "1234");
        type(activity, "1234");

        assertEquals("1234", Prefs.getString("lock_pwd_key", ""));
        assertEquals(1, Prefs.getInt("lock_pwd_type_key", 0));
        assertNotNull(started(AppLockListActivity.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsGateOpensTheListOnlyForTheStoredPin() {
        Prefs.putString("lock_pwd_key", "1234");
        Prefs.putInt("lock_pwd_type_key", 1);
        AppLockBActivity activity = open(4);

        type(activity, "0000");
        assertFalse(activity.isFinishing());
        assertNull(started(AppLockListActivity.class));

        type(activity, "1234");
        assertNotNull(started(AppLockListActivity.class));
        assertTrue(activity.isFinishing());
    }
}
