package app.core;

/**
 * Locator of the wallpaper-guide services.
 */
public class ServiceLocator5 extends ServiceRegistry {

    public static ServiceLocator5 getInstance() {
        return of(ServiceLocator5.class);
    }
}
