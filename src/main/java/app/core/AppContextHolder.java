package app.core;

/**
 * Locator of the reporting services.
 */
public class AppContextHolder extends ServiceRegistry {

    public static AppContextHolder getInstance() {
        return of(AppContextHolder.class);
    }
}
