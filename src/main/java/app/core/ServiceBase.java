package app.core;

import java.util.Map;

/**
 * ServiceRegistry under the names ServiceLocator uses: its bindings are serviceMap, its bindings'
 * class ServiceEntry.
 */
public abstract class ServiceBase extends ServiceRegistry {

    public Map<Class<?>, Binding> serviceMap;

    @Override
    public Map<Class<?>, ? extends Binding> getBindings() {
        return serviceMap;
    }

    public abstract Class<?>[] getServiceClasses();

    public Class<?>[] getServices() { return getServiceClasses(); }

    /** Any locator answers for all of them. */
    public static ServiceRegistry get() {
        return of(ServiceRegistry.class);
    }

    public static ServiceRegistry getFactory() {
        return of(ServiceRegistry.class);
    }

    public static class ServiceEntry extends Binding {
        public ServiceEntry(Class<?>[] classes, Named[] slots) {
            super(classes, slots);
        }
    }
}
