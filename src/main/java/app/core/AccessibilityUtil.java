package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.quameza.app.core.accessibilityservice.impl.AccessibilityServices;

/**
 * Whether the user has switched on this app's accessibility service and notification access.
 */
public class AccessibilityUtil {

    public static boolean isAccessibilityEnabled(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services != null && services.contains(new ComponentName(context, AccessibilityServices.class).flattenToString());
    }

    public static boolean isNotificationEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName());
    }
}
