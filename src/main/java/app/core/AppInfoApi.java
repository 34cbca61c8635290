package app.core;

import android.content.Context;

/**
 * An installed app that can name itself, tell its install time and be uninstalled.
 */
public interface AppInfoApi extends AppItemSize {
    String getAppName(Context context);

    void uninstall(Context context);

    long getInstallTime(Context context);
}
