package app.core;

import java.util.HashMap;

/**
 * Locator of the app's own managers.
 */
public class ServiceLocator4 extends ServiceRegistry {

    public ServiceLocator4() {
        (bindings = new HashMap<>()).put(ICloudConfig.class, new Binding(new Class<?>[]{AdConfig4.class}, new Named[]{null}));
        bindings.put(AdRule.class, new Binding(new Class<?>[]{AdRule.class}, new Named[]{null}));
    }

    public static ServiceLocator4 getInstance() {
        return of(ServiceLocator4.class);
    }

    public static ServiceLocator4 getFactory() {
        return getInstance();
    }

    public static ServiceLocator4 get() {
        return getInstance();
    }

    public static ServiceLocator4 getServices() {
        return getInstance();
    }
}
