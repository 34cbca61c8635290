package cm.scene2.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.core.AdLoader;
import app.core.ConfigManager;
import app.core.NewsSource;
import app.core.ServiceLocator3;
import app.core.ServiceLocator;
import app.core.TestState;
import cm.scene2.R;
import cm.scene2.ui.simple.OutCommonActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LockScreenTest.NoWallpaper.class)
public class LockScreenTest {
    /** Robolectric's own wallpaper shadow needs classes SDK 35 lacks: this phone has no wallpaper. */
    @Implements(WallpaperManager.class)
    public static class NoWallpaper {
        @Implementation
        protected Drawable getDrawable() {
            return null;
        }
    }

    Application app;
    NewsSource source;

    @Before
    public void setUp() {
        app = TestState.reset();
        ServiceLocator.init(app);
        shadowOf(app).clearNextStartedActivities();
        source = ServiceLocator3.getInstance().get(NewsSource.class);
        source.setSources(new int[]{1022, 1001});
    }

    Intent battery(int plugged, int level, int temperature) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged != 0 ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
    }

    Intent showLock(String trigger, Class<?> screen) throws InterruptedException {
        ServiceLocator3.getInstance().get(ConfigManager.class).showScene("page_lock", trigger, 0, null, null);
        return TestState.started(screen);
    }

    @Test
    public void baiduLockShowsChargingNewsTabsAndUnlocksBySlide() throws InterruptedException {
        source.pageStyle = "baidu";
        ServiceLocator3.getInstance().get(AdLoader.class).prepare(app);
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_PLUGGED_AC, 80, 300));
        Intent started = showLock("lock", NewBaiduLockActivity.class);
        assertEquals("baidu", started.getStringExtra("lock_type"));

        NewBaiduLockActivity activity = Robolectric.buildActivity(NewBaiduLockActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("80%", ((TextView) activity.findViewById(R.id.tv_charge_progress)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_memory).getVisibility());
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("推荐", activity.tabLayout.getTabAt(0).getText().toString());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.slidingLayout.finishListener.onSlideFinish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawLockShowsTemperatureAndOpensBoostFromMemory() throws InterruptedException {
        source.pageStyle = "Draw";
        app.sendStickyBroadcast(battery(0, 50, 365));
        Intent started = showLock("lock", LockDrawActivity.class);

        LockDrawActivity activity = Robolectric.buildActivity(LockDrawActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("36℃", activity.temperatureView.getText().toString());

        activity.findViewById(R.id.ll_memory).performClick();
        Intent shortcut = TestState.started(OutCommonActivity.class);
        assertEquals("accelerate", shortcut.getStringExtra("type"));
    }
}
