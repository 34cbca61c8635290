package app.core;

import android.content.Context;

/**
 * The stored on/off state of the flashlight switch.
 */
public class FlashlightUtils {
    public static void setState(Context context, boolean open) {
        Prefs.putBoolean("flashlight_open", open);
    }
}
