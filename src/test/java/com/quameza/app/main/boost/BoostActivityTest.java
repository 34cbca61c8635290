package com.quameza.app.main.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import app.core.AppItem;
import app.core.AppSizeUtil;
import app.core.CleanManager;
import app.core.PermissionFlags;
import app.core.Prefs;
import app.core.ServiceLocator4;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.SplashActivity;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.result.CompletePageActivityOld;
import com.quameza.app.view.DoorBellAnimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** From home, with three running user apps that share the 3 GB in use of a 4 GB phone. */
@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {
    private static final long GB = 1L << 30;
    private Application app;
    private HomeActivity home;

    @Before
    public void setUp() {
        app = TestState.reset();
        shadowOf(app).grantPermissions(PermissionFlags.requiredPermissions);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String pkg : new String[]{"com.a", "com.b", "com.c"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, 100 + processes.size(), new String[]{pkg}));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        inUse(3 * GB);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Memory in use on the 4 GB phone. */
    private void inUse(long bytes) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4 * GB;
        memory.availMem = memory.totalMem - bytes;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /** Taps the entry on home and opens the screen that it started. */
    private <T extends Activity> T open(int entry, Class<T> screen) throws InterruptedException {
        home.findViewById(entry).performClick();
        return Robolectric.buildActivity(screen, TestState.started(screen)).setup().get();
    }

    /** Plays the course animation that was started to its end and reads the result page's figure. */
    private String result() throws InterruptedException {
        Robolectric.buildActivity(CourseAnimActivity.class, TestState.started(CourseAnimActivity.class)).setup();
        Intent[] next = new Intent[1];
        TestState.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = TestState.next(started -> TestState.is(started, CompletePageActivityOld.class))) != null;
        });
        CompletePageActivityOld page = Robolectric.buildActivity(CompletePageActivityOld.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page.optimizeInfoText.getText().toString();
    }

    @Test
    public void boostingTwoOfTheAppsLeavesTheThirdAndShowsThePercentTheyHeld() throws Exception {
        BoostActivity boost = open(R.id.fl_1, BoostActivity.class);
        TestState.waitFor(() -> boost.button.isEnabled());
        List<AppItem> items = boost.adapter.getItems();
        assertEquals(3, items.size());
        assertEquals(3 * GB, items.get(0).getSize(app) + items.get(1).getSize(app) + items.get(2).getSize(app));

        AppItem kept = items.get(0);
        ((BoostActivity.ViewHolder) boost.recyclerView.findViewHolderForAdapterPosition(0)).ivCheckBox.performClick();
        boost.button.performClick();
        assertEquals(Collections.singletonList(kept), boost.adapter.getItems());
        // Only the unticked app is still running, and the course that follows stops nothing more.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        String lastStopped = shadowOf(am).getBackgroundPackage();
        shadowOf(am).setProcesses(Collections.singletonList(new ActivityManager.RunningAppProcessInfo(
                kept.getPackageName(), 100, new String[]{kept.getPackageName()})));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The two stopped apps held 2 GB of the 4.
        assertEquals(app.getString(R.string.complete_info_booster, 50), result());
        assertEquals(lastStopped, shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void theToolBarsBoostStopsTheRunningAppsAndShowsThePercentTheyHeld() throws Exception {
        Notification bar = ServiceLocator4.getInstance().get(CleanManager.class).buildCoolNotification();
        bar.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.lin_booster).performClick();
        Intent splash = TestState.started(SplashActivity.class);
        assertEquals("pull_boost", splash.getStringExtra("intent_extra_scene"));
        Prefs.putBoolean("permissioned", true);
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The three apps held 3 GB of the 4, and the last of them was stopped.
        assertEquals(app.getString(R.string.complete_info_booster, 75), result());
        assertEquals("com.c", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
    }

    @Test
    public void coolerAndBatterySaverShowFiguresFromTheAppsTheyStopped() throws Exception {
        // The three stopped apps held 75% of the memory: 8 started tenths.
        home.findViewById(R.id.fl_4).performClick();
        assertEquals(app.getString(R.string.complete_info_cooldown, 8), result());
        // Now they hold half of it: 50 minutes.
        inUse(2 * GB);
        home.findViewById(R.id.fl_3).performClick();
        assertEquals(app.getString(R.string.complete_info_save_battery, 50), result());
    }

    @Test
    public void deepBoostFromTheToolsPageListsTheAppsWithTheirSizesAndEnablesItsButton() throws Exception {
        DeepBoostActivity deep = open(R.id.tv_deep_boost, DeepBoostActivity.class);
        TestState.waitFor(() -> deep.button.isEnabled());
        assertEquals(3, deep.adapter.getDataCount());
        String[] size = AppSizeUtil.formatSizeParts(GB);
        // Row 0 is the select-all header.
        DeepBoostActivity.ViewHolder row = (DeepBoostActivity.ViewHolder) deep.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(size[0] + size[1], row.tvSize.getText().toString());

        // The door bell draws on its own surface. Unticking all hides it and stops its rings;
        // ticking all again adds one ring at most each half second.
        DoorBellAnimal bell = deep.doorBellAnimal;
        assertTrue(shadowOf(bell).getFakeSurfaceHolder().getCallbacks().contains(bell));
        deep.ivCheckBox.performClick();
        assertEquals(View.GONE, bell.getVisibility());
        int rings = bell.rippleCircles.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(rings, bell.rippleCircles.size());
        deep.ivCheckBox.performClick();
        assertEquals(View.VISIBLE, bell.getVisibility());
        long shown = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int added = bell.rippleCircles.size() - rings;
        assertTrue(added > 0 && added <= (SystemClock.uptimeMillis() - shown) / 500);
    }
}
