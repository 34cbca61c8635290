/*
 * Registry created lazily as a singleton; it also holds the application, which is set separately
 * through setApplication.
 */
package app.core;

import android.app.Application;

import java.util.HashMap;

public class ServiceManager extends ServiceRegistry {
    public static Application application;
    public static ServiceManager instance;

    public static Application getApplication() {
        return application;
    }

    public static ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    public static void setApplication(Application application) {
        ServiceManager.application = application;
    }

    /**
     * Replaces bindings with a fresh map in which Settings2 resolves to DefaultSettings and
     * AppExitHelper to itself, each with a single null Named qualifier.
     */
    public ServiceManager() {
        (this.bindings = new HashMap<>()).put(Settings2.class, new ServiceRegistry.Binding(new Class[]{DefaultSettings.class}, new Named[]{null}));
        bindings.put(AppExitHelper.class, new ServiceRegistry.Binding(new Class[]{AppExitHelper.class}, new Named[]{null}));
    }
}
