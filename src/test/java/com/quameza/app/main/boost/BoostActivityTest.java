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

import app.core.ServiceLocator;
import app.core.ServiceRegistry;
import app.core.TestState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {

    @Test
    public void listsTheRunningAppsAndStopsThemOnTheButton() throws Exception {
        Application app = TestState.reset();
        ServiceLocator.init(app);
        ServiceRegistry.init(app);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        List<String> packages = Arrays.asList("com.a", "com.b", "com.c");
        for (String pkg : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, 100 + processes.size(), new String[]{pkg}));
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(processes);

        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        for (int i = 0; i < 100 && !activity.button.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, activity.adapter.getDataCount());
        assertTrue(activity.tvTitle.getText().toString().startsWith("3款"));

        activity.button.performClick();
        assertTrue(packages.contains(shadowOf(am).getBackgroundPackage()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
