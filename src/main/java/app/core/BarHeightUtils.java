package app.core;

import android.content.Context;
import android.os.PowerManager;

/**
 * Screen state checks for showing a scene.
 */
public class BarHeightUtils {

    /** A deferred scene is shown only while the screen is on. */
    public static boolean canShow(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager == null || powerManager.isInteractive();
    }
}
