package com.quameza.app.main.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import app.core.AppItem;
import app.core.LockController;
import app.core.LockManager;
import app.core.Prefs;
import app.core.ServiceLocator;
import app.core.ServiceLocator4;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLockOverlayTest {

    private static final int[] KEYS = {R.id.tv_number_0, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3,
            R.id.tv_number_4, R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9};

    private Application app;

    private void foreground(String pkg) {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    private static void type(View root, String digits) {
        for (char c : digits.toCharArray()) {
            root.findViewById(KEYS[c - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void lockedAppIsCoveredUntilTheRightPin() {
        app = TestState.reset();
        ServiceLocator.init(app);
        Prefs.init(app, "test");
        Prefs.putString("lock_pwd_key", "1234");
        Prefs.putInt("lock_pwd_type_key", 1);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);

        LockController lockController = ServiceLocator4.getInstance().get(LockController.class);
        AppItem app1 = new AppItem();
        app1.setPackageName("com.example.a");
        lockController.selectApp(app1);

        foreground("com.example.home");
        assertTrue(overlays().isEmpty());
        foreground("com.example.a");
        assertEquals(1, overlays().size());
        View lock = overlays().get(0);

        type(lock, "0000");
        assertEquals(1, overlays().size());
        type(lock, "1234");
        assertTrue(overlays().isEmpty());
        assertEquals(0L, (long) ((LockManager) lockController).unlockTimes.get("com.example.a"));

        foreground("com.example.home");
        foreground("com.example.a");
        assertEquals(1, overlays().size());
    }
}
