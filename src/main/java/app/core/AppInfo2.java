package app.core;

/**
 * An installed app in the lock list.
 */
public interface AppInfo2 {
    String getPackageName();

    String getAppName();

    boolean isSelected();

    void setSelected(boolean selected);
}
