package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities without letting a missing target crash the caller.
 */
public class ActivityNavigator2 {

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
