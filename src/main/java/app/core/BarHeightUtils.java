package app.core;

import android.content.Context;
import android.os.PowerManager;

/**
 * Screen state checks for showing a scene, and the system bars' heights.
 */
public class BarHeightUtils {

    /** A deferred scene is shown only while the screen is on. */
    public static boolean canShow(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager == null || powerManager.isInteractive();
    }

    /** The navigation bar's height in pixels, 0 when the system has none. */
    public static int getBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
