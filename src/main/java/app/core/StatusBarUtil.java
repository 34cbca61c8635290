package app.core;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * Colours the status bar of a page.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
