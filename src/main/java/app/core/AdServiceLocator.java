package app.core;

/**
 * Locator of the ad library's splash policy and cloud config.
 */
public class AdServiceLocator extends ServiceRegistry {

    public static AdServiceLocator getInstance() {
        return of(AdServiceLocator.class);
    }
}
