package com.quameza.app.main.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import androidx.recyclerview.widget.RecyclerView;

import app.core.LockController;
import app.core.Prefs;
import app.core.ServiceLocator;
import app.core.ServiceLocator4;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AppLockListActivityTest {

    @Test
    public void rowTapLocksTheApp() throws InterruptedException {
        Application app = TestState.reset();
        ServiceLocator.init(app);
        Prefs.init(app, "test");
        Prefs.putString("lock_pwd_key", "1234");
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.a";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.a";
        shadowOf(app.getPackageManager()).installPackage(info);
        LockController lockController = ServiceLocator4.getInstance().get(LockController.class);
        lockController.start();
        for (int i = 0; i < 300 && lockController.getAppList().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        AppLockListActivity activity = Robolectric.buildActivity(AppLockListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.view_recycler);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        int row = 0;
        while (!"com.example.a".equals(lockController.getAppList().get(row).getPackageName())) {
            row++;
        }
        list.getChildAt(row).performClick();
        for (int i = 0; i < 300 && !Prefs.getString("lock_app_list", "").contains("com.example.a"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(lockController.getLockedPackageNames().contains("com.example.a"));
        assertEquals("[\"com.example.a\"]", Prefs.getString("lock_app_list", ""));
    }
}
