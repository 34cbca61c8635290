package app.core;

import android.content.Context;

/**
 * Picks the activity class to start for a screen; every screen is its own target here.
 */
public class ActivityRouter {

    public static Class<?> resolveClass(Context context, Class<?> target) {
        return target;
    }

    public static Class<?> resolveActivityClass(Context context, Class<?> target) { return resolveClass(context, target); }
}
