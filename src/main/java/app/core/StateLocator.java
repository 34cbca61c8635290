package app.core;

/**
 * Locator of the lock state helper.
 */
public class StateLocator extends ServiceRegistry {

    public static StateLocator getInstance() {
        return of(StateLocator.class);
    }
}
