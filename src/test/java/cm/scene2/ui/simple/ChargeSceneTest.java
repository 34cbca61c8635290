package cm.scene2.ui.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ConfigManager;
import app.core.Prefs;
import app.core.ScreenUtils2;
import app.core.ServiceLocator3;
import app.core.ServiceLocator;
import app.core.TestState;
import cm.scene2.R;

@RunWith(RobolectricTestRunner.class)
public class ChargeSceneTest {
    Application app;

    @Before
    public void setUp() {
        app = TestState.reset();
        ServiceLocator.init(app);
        shadowOf(app).clearNextStartedActivities();
    }

    Intent battery(int plugged, int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    @Test
    public void chargeDialogShowsLevelAndOpensFastCharging() throws InterruptedException {
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_PLUGGED_USB, 55));
        ServiceLocator3.getInstance().get(ConfigManager.class).showScene("page_charge", "charge_start", 0, null, null);
        Intent started = TestState.started(ChargeLightActivity.class);

        ChargeLightActivity activity = Robolectric.buildActivity(ChargeLightActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("55%", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(Prefs.getLong("power_connect_time", 0) > 0);

        activity.findViewById(R.id.lin_charge).performClick();
        Intent charging = TestState.started(DisChargeActivity.class);
        assertTrue(charging.getBooleanExtra("charge_type", false));
    }

    @Test
    public void dischargePageShowsLevelBarAndSwitchesWhenPluggedIn() throws InterruptedException {
        app.sendStickyBroadcast(battery(0, 40));
        ServiceLocator3.getInstance().get(ConfigManager.class).showScene("page_charge", "charge_end", 0, null, null);
        Intent started = TestState.started(DisChargeActivity.class);

        DisChargeActivity activity = Robolectric.buildActivity(DisChargeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已结束充电", activity.stateView.getText().toString());
        assertEquals((int) (ScreenUtils2.dp2px(activity, 125.0f) * 0.4), activity.bgView.getLayoutParams().width);

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("快速充电中...", activity.stateView.getText().toString());
        assertEquals(View.VISIBLE, activity.chargeAnimView.getVisibility());
    }
}
