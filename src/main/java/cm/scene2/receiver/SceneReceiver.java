package cm.scene2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.AppState;
import app.core.ConfigManager;
import app.core.NewsCardListener;
import app.core.NewsSource;
import app.core.NewsSourceCallback;
import app.core.Prefs;
import app.core.ServiceLocator3;
import app.core.TipsText;

/**
 * Starts the scenes: screen on/unlock open the lock screen, plugging in/out the charge pages, app
 * installs/removals their tips. Registered at runtime (these broadcasts can't be declared since
 * API 26).
 */
public class SceneReceiver extends BroadcastReceiver {
    /** A tips scene is shown at most once in this time. */
    public static final long TIPS_INTERVAL = 30 * 60 * 1000L;
    public static SceneReceiver instance;

    public static void register(Context context) {
        if (instance != null) return;
        instance = new SceneReceiver();
        Context app = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        app.registerReceiver(instance, filter);
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        app.registerReceiver(instance, packages);
        ServiceLocator3.getInstance().get(app.core.AdLoader.class).prepare(app);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            AppState.unlockAllowed = true;
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            trigger("page_lock", "lock");
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            trigger("page_lock", "unlock");
            ServiceLocator3.getInstance().get(NewsCardListener.class).restartTimer();
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            trigger("page_charge", "charge_start");
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            trigger("page_charge", "charge_end");
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            trigger("pull_install", "install");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            trigger("pull_uninstall", "uninstall");
        }
    }

    /**
     * Shows a scene unless the app's callback intercepts it or, for tips, it was shown within
     * TIPS_INTERVAL. Returns whether it was passed on.
     */
    public static boolean trigger(String scene, String trigger) {
        NewsSourceCallback callback = ServiceLocator3.getInstance().get(NewsSource.class).getCallback();
        if (callback != null && callback.shouldIntercept(trigger, scene, 0, null)) return false;
        long now = System.currentTimeMillis();
        if (TipsText.isTips(scene)) {
            if (now - Prefs.getLong("scene_time_" + scene, 0) < TIPS_INTERVAL) return false;
        }
        ServiceLocator3.getInstance().get(ConfigManager.class).showScene(scene, trigger, 0, null, null);
        return true;
    }
}
