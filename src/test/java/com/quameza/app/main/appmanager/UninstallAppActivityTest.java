package com.quameza.app.main.appmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TestState;

import com.qianhuan.master.fastclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UninstallAppActivityTest {

    private static void install(Application app, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static RecyclerView idleUntilListed(UninstallAppActivity activity, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() != rows); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void listsUserAppsUninstallsAndDropsTheRemovedOne() throws InterruptedException {
        Application app = TestState.reset();
        install(app, "com.example.a");
        install(app, "com.example.b");

        ActivityController<UninstallAppActivity> controller = Robolectric.buildActivity(UninstallAppActivity.class).setup();
        UninstallAppActivity activity = controller.get();
        RecyclerView list = idleUntilListed(activity, 2);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        int row = "com.example.a".equals(activity.adapter.data.get(0).getPackageName()) ? 0 : 1;
        list.getChildAt(row).findViewById(R.id.tv_uninstall).performClick();
        Intent delete = TestState.started(intent -> Intent.ACTION_DELETE.equals(intent.getAction()));
        assertEquals(Uri.parse("package:com.example.a"), delete.getData());

        shadowOf(app.getPackageManager()).removePackage("com.example.a");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.a")));
        idleUntilListed(activity, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        controller.destroy();
    }
}
