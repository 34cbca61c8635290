package app.core;

/**
 * Locator of the scene services.
 */
public class ServiceLocator3 extends ServiceRegistry {

    public static ServiceLocator3 getInstance() {
        return of(ServiceLocator3.class);
    }

    public static ServiceLocator3 getFactory() {
        return getInstance();
    }
}
