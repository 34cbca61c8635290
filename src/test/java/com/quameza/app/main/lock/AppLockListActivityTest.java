package com.quameza.app.main.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DefaultTaskDispatcher;
import app.core.LockController;
import app.core.LockManager;
import app.core.LockStateListener;
import app.core.Prefs;
import app.core.ServiceLocator2;
import app.core.ServiceLocator4;
import app.core.TaskExecutor;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppLockListActivityTest {

    /** The titles of the list's rows that name one of the test's apps, in row order. */
    private static List<String> titles(RecyclerView list, int titleId) {
        list.measure(1080, 20000);
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(titleId);
            if (title != null && title.getText().toString().startsWith("App ")) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void guideAndListShowEachInstalledAppOnceAndATapLocksJustThatApp() throws InterruptedException {
        // The app has started (HApplication started the lock manager); three apps are then installed.
        Application app = TestState.reset();
        ThreadPoolExecutor pool = ((DefaultTaskDispatcher) ServiceLocator2.getInstance().get(TaskExecutor.class)).executor;
        LockManager lockManager = (LockManager) ServiceLocator4.getInstance().get(LockController.class);
        AtomicInteger loads = new AtomicInteger();
        lockManager.addListener(new LockStateListener() {
            @Override
            public void onDataChanged() {
                loads.incrementAndGet();
            }
        });
        BooleanSupplier idle = () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
        // The load that the start began ends first.
        TestState.waitFor(idle);
        loads.set(0);
        for (String name : new String[]{"a", "b", "c"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = "App " + name;
            shadowOf(app.getPackageManager()).installPackage(info);
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)));
            int loaded = loads.get();
            TestState.waitFor(() -> loads.get() > loaded && idle.getAsBoolean());
        }
        // Each broadcast loads the list once: two loads at once would fill the shared list twice.
        assertEquals(3, loads.get());
        List<String> each = Arrays.asList("App a", "App b", "App c");

        AppLockGuideActivity guide = Robolectric.buildActivity(AppLockGuideActivity.class).setup().get();
        List<String> guideTitles = titles(guide.findViewById(R.id.rv_list), R.id.tv_title);
        Collections.sort(guideTitles);
        assertEquals(each, guideTitles);

        AppLockListActivity activity = Robolectric.buildActivity(AppLockListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.view_recycler);
        List<String> listTitles = titles(list, R.id.tv_item_title);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("App b".contentEquals(((TextView) row.findViewById(R.id.tv_item_title)).getText())) {
                row.performClick();
            }
        }
        TestState.waitFor(() -> Prefs.getString("lock_app_list", "").contains("com.example.b"));

        Collections.sort(listTitles);
        assertEquals(each, listTitles);
        assertEquals(Collections.singletonList("com.example.b"), lockManager.getLockedPackageNames());
        assertEquals("[\"com.example.b\"]", Prefs.getString("lock_app_list", ""));

        // Another install reloads the list from the saved locks; a tap on b then unlocks it.
        PackageInfo d = new PackageInfo();
        d.packageName = "com.example.d";
        shadowOf(app.getPackageManager()).installPackage(d);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.d")));
        TestState.waitFor(() -> loads.get() > 3 && idle.getAsBoolean());
        activity = Robolectric.buildActivity(AppLockListActivity.class).setup().get();
        list = activity.findViewById(R.id.view_recycler);
        titles(list, R.id.tv_item_title);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("App b".contentEquals(((TextView) row.findViewById(R.id.tv_item_title)).getText())) {
                row.performClick();
            }
        }
        TestState.waitFor(() -> "[]".equals(Prefs.getString("lock_app_list", "")));
        assertEquals(Collections.emptyList(), lockManager.getLockedPackageNames());
    }
}
