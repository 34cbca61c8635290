package cm.scene2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a scene page about clock ticks, battery level and temperature, and plugging in or out.
 * One receiver per registered context.
 */
public class TimePowerReceiver {
    public static final TimePowerReceiver INSTANCE = new TimePowerReceiver();
    public final Map<Context, BroadcastReceiver> receivers = new HashMap<>();

    public static TimePowerReceiver getInstance() {
        return INSTANCE;
    }

    public void register(Context context, PowerListener listener) {
        unregister(context);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                dispatch(intent, listener);
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        receivers.put(context, receiver);
        context.registerReceiver(receiver, filter);
        listener.onTimeTick();
    }

    public void unregister(Context context) {
        BroadcastReceiver receiver = receivers.remove(context);
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception ignore) {
            }
        }
    }

    public static void dispatch(Intent intent, PowerListener listener) {
        String action = intent.getAction();
        if (Intent.ACTION_TIME_TICK.equals(action)) {
            listener.onTimeTick();
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            listener.onCharging();
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            listener.onDischarged();
        } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int percent = scale > 0 ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
            boolean charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
            listener.onStep(intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN));
            listener.onTemperatureChanged(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10);
            listener.onPercentChanged(charging, percent);
            listener.onChargeChanged(charging, percent);
        }
    }

    /**
     * Override only the events a page needs.
     */
    public abstract static class PowerListener {
        public void onTimeTick() {
        }

        public void onTemperatureChanged(int temperature) {
        }

        public void onPercentChanged(boolean charging, int percent) {
        }

        public void onChargeChanged(boolean charging, int percent) {
        }

        public void onCharging() {
        }

        public void onDischarged() {
        }

        public void onStep(int status) {
        }
    }
}
