package app.core;

/**
 * Locator of the ad library's splash policy and cloud config.
 */
public class AdServiceLocator extends ServiceRegistry {

    public AdServiceLocator() {
        bindings.put(ConfigService.class, new Binding(new Class<?>[]{ConfigService.class}, new Named[]{null}));
        bindings.put(SplashPolicy.class, new Binding(new Class<?>[]{SplashPolicy.class}, new Named[]{null}));
    }

    public static AdServiceLocator getInstance() {
        return of(AdServiceLocator.class);
    }
}
