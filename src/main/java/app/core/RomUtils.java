package app.core;

import android.text.TextUtils;

public class RomUtils {
    /** The "ro.build.version.emui" system property, e.g. "EmotionUI_8.0.0"; empty elsewhere. */
    public static String getEmuiVersion() {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.build.version.emui");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getEmuiVersion());
    }
}
