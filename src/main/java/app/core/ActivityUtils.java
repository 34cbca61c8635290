package app.core;

import android.app.Activity;
import android.content.Context;

/**
 * Activity state checks.
 */
public class ActivityUtils {
    /** True when the context is an activity that is finishing or destroyed. */
    public static boolean isFinishing(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
