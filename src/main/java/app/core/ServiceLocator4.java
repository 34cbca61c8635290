package app.core;

/**
 * Locator of the app's own managers.
 */
public class ServiceLocator4 extends ServiceRegistry {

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
