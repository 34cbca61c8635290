package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Counts the app's launches; ApiConfig reports the permission state on the first one.
 */
public final class LaunchTracker {

    public static void init(Application application) {
        Prefs.putInt("launch_count", getLaunchCount() + 1);
    }

    public static int getLaunchCount() {
        return Prefs.getInt("launch_count", 0);
    }

    public static void onLaunch(Context context, Intent intent) {
        Log.d("LaunchTracker", "launch " + intent.getComponent());
    }
}
