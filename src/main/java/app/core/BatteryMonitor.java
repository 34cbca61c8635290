/*
 * Tracks the battery charge as a percentage by registering a receiver for battery-change
 * broadcasts at construction; each broadcast overwrites the shared level field, which getLevel
 * reads.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryMonitor {
    public int level;

    /**
     * Any failure while registering is swallowed, so level stays at 0 until a broadcast arrives.
     */
    public BatteryMonitor(Context ctx) {
        try {
            registerReceiver(ctx);
        } catch (Throwable throwable) {

        }
    }

    public int getLevel() {
        return level;
    }

    public final void registerReceiver(Context ctx) {
        BatteryReceiver receiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ctx.registerReceiver(receiver, filter);
    }

    public class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                // Scales the raw reading to 0–100; for example, level 45 with scale 50 gives 90.
                // Missing extras default to 0 and 100.
                BatteryMonitor.this.level = (int) (level * 100f / scale);
            }
        }
    }
}
