package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Starts scene pages from any context.
 */
public class ActivityNavigator {

    public static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, Class<?> cls, String trigger, String lockType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("trigger", trigger);
        intent.putExtra("lock_type", lockType);
        start(context, intent);
    }
}
