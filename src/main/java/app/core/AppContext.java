package app.core;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: starts the ad locator and the API config from getAdConfig, then
 * calls onInit (with whether this is the first launch) and onPreload.
 */
public abstract class AppContext extends Application {
    public static AppContext instance;

    public static Context getContext() {
        return instance;
    }

    public static Context get() {
        return instance;
    }

    public abstract ApiSettings getAdConfig();

    public void onInit(boolean firstLaunch) {
    }

    public void onPreload() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Prefs.init(this, null);
        ServiceLocator.init(this);
        ApiConfig.init(this, getAdConfig());
        // The app's own "first_open" flag is set after this returns, so it still tells a first launch.
        onInit(!Prefs.getBoolean("first_open", false));
        onPreload();
    }
}
