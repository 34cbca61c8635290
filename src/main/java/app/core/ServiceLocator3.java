package app.core;

/**
 * Locator of the scene services.
 */
public class ServiceLocator3 extends ServiceRegistry {

    public ServiceLocator3() {
        bindings.put(StateStore.class, new Binding(new Class<?>[]{PrefsStateStore.class}, new Named[]{null}));
        bindings.put(NewsSource.class, new Binding(new Class<?>[]{NewsSource.class}, new Named[]{null}));
        bindings.put(ConfigManager.class, new Binding(new Class<?>[]{AppState.class}, new Named[]{null}));
        bindings.put(AdLoader.class, new Binding(new Class<?>[]{SceneAdLoader.class}, new Named[]{null}));
        bindings.put(CpuDataLoader.class, new Binding(new Class<?>[]{EmptyNewsLoader.class}, new Named[]{null}));
        bindings.put(NotificationShower.class, new Binding(new Class<?>[]{SceneNotifier.class}, new Named[]{null}));
        bindings.put(NewsCardListener.class, new Binding(new Class<?>[]{NewsNotifier.class}, new Named[]{null}));
    }

    public static ServiceLocator3 getInstance() {
        return of(ServiceLocator3.class);
    }

    public static ServiceLocator3 getFactory() {
        return getInstance();
    }
}
