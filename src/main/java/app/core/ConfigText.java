package app.core;

/**
 * Texts of the permission-fix module.
 */
public class ConfigText {
    public static final ConfigText INSTANCE = new ConfigText();

    public static ConfigText get() {
        return INSTANCE;
    }

    /** Hint of the popup under the home fix icon. */
    public String getFixHint() {
        return "部分权限未开启，点击修复";
    }
}
