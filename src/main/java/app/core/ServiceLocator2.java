package app.core;

import java.util.HashMap;

/**
 * Locator of the utility services: timers and the task pool.
 */
public class ServiceLocator2 extends ServiceRegistry {

    public ServiceLocator2() {
        (bindings = new HashMap<>()).put(TaskExecutor.class, new Binding(new Class<?>[]{DefaultTaskDispatcher.class}, new Named[]{null}));
        bindings.put(CountdownTimer.class, new Binding(new Class<?>[]{HandlerTimer.class}, new Named[]{null}));
        bindings.put(StartupComponent.class, new Binding(new Class<?>[]{LibStartup.class}, new Named[]{null}));
        bindings.put(BackgroundComponent.class, new Binding(new Class<?>[]{LibStartup.class}, new Named[]{null}));
        bindings.put(OverlayCallback.class, new Binding(new Class<?>[]{LibStartup.class}, new Named[]{null}));
        bindings.put(TaskScheduler.class, new Binding(new Class<?>[]{LibStartup.class}, new Named[]{null}));
        bindings.put(PermissionEvents.class, new Binding(new Class<?>[]{PostLoadLog.class}, new Named[]{null}));
    }

    public static ServiceLocator2 getInstance() {
        return of(ServiceLocator2.class);
    }

    public static ServiceLocator2 getFactory() {
        return getInstance();
    }
}
