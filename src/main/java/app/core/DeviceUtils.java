package app.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The device's id, used to tag ad requests and reports.
 */
public final class DeviceUtils {
    public static String installId;
    public static String utmParams;

    public static void init(Context context, String installId) {
        DeviceUtils.installId = installId;
    }

    public static void setUtmParams(String utmParams) {
        DeviceUtils.utmParams = utmParams;
    }

    /** ANDROID_ID, or "" when it cannot be read. */
    public static String getDeviceId(Context context) {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public static String getUserId(Context context) {
        return getDeviceId(context);
    }
}
