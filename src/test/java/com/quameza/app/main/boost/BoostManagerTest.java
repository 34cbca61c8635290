package com.quameza.app.main.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.core.AppItem;
import app.core.BoostListener;
import app.core.BoostManager;
import app.core.ServiceLocator4;
import app.core.TestState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoostManagerTest {

    @Test
    public void scanListsRunningUserAppsAndBoostStopsTheSelectedOnes() throws Exception {
        Application app = TestState.reset();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String pkg : Arrays.asList("com.a", "com.b", "com.c")) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.nonLocalizedLabel = "App " + pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, 100 + processes.size(), new String[]{pkg});
            processes.add(process);
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(processes);

        List<AppItem> added = new ArrayList<>();
        List<AppItem> removed = new ArrayList<>();
        boolean[] finished = {false};
        BoostManager manager = ServiceLocator4.getInstance().get(BoostManager.class);
        manager.addListener(new BoostListener() {
            public void onItemAdded(AppItem item) { added.add(item); }
            public void onItemRemoved(AppItem item) { removed.add(item); }
            public void onListChanged() { }
            public void onScanFinished() { finished[0] = true; }
        });
        manager.startScan();
        for (int i = 0; i < 100 && !finished[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(3, added.size());
        assertEquals(3, manager.getRunningApps().size());
        assertEquals("App com.a", added.get(0).getAppName(app));
        added.get(1).setSelected(false);
        manager.boost();
        assertEquals(2, removed.size());
        assertEquals("com.c", shadowOf(am).getBackgroundPackage());
        assertEquals(1, manager.getBoostList().size());
        assertTrue(manager.getBoostList().contains(added.get(1)));
    }
}
