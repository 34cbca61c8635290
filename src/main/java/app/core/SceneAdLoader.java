package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import cm.lib.core.im.CMObserver;

/**
 * AdLoader of the Baidu lock screen: tells it whether the phone charges (1000 + %) or not (1001).
 * It holds no ad content (getAdConfig is null).
 */
public class SceneAdLoader extends CMObserver<AdListener2> implements AdLoader {
    public boolean ready;

    @Override
    public void prepare(Context context) {
        ready = true;
    }

    @Override
    public void start(Context context) {
        ready = true;
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public AdConfig3 getAdConfig() {
        return null;
    }

    @Override
    public void attach(Activity activity) {
        Intent battery = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return;
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = scale > 0 ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        forEachObserver(listener -> listener.onStatusChanged(charging ? 1000 : 1001, percent));
    }
}
