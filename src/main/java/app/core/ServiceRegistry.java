package app.core;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The one registry behind every locator: each locator binds interfaces to implementation classes,
 * and whichever locator is asked, one instance per implementation serves the whole process. The
 * stateful helpers named in NEW_PER_REQUEST are made new on every request.
 */
public class ServiceRegistry {

    public static final List<String> NEW_PER_REQUEST = Arrays.asList("CountdownTimer", "AppInfoApi", "AdRule");

    /** The locators that hold bindings: each is made before the first lookup, so any of them answers for all. */
    public static final List<Class<? extends ServiceRegistry>> BINDING_LOCATORS = Arrays.asList(
            ServiceLocator.class, ServiceLocator2.class, ServiceLocator3.class, ServiceLocator4.class, ServiceLocator5.class,
            AdServiceLocator.class, ServiceManager.class);

    /** Every locator made so far, by class. */
    public static final Map<Class<?>, ServiceRegistry> locators = new LinkedHashMap<>();
    public static final Map<Class<?>, Object> singletons = new HashMap<>();
    public static Context context;

    public Map<Class<?>, Binding> bindings = new HashMap<>();

    public ServiceRegistry() {
        register(this);
    }

    public static void register(ServiceRegistry registry) {
        synchronized (ServiceRegistry.class) {
            locators.put(registry.getClass(), registry);
        }
    }

    /** The locator of the given class, made on first use. */
    public static <R extends ServiceRegistry> R of(Class<R> locatorClass) {
        synchronized (ServiceRegistry.class) {
            ServiceRegistry registry = locators.get(locatorClass);
            return locatorClass.cast(registry != null ? registry : newInstance(locatorClass));
        }
    }

    public Map<Class<?>, ? extends Binding> getBindings() {
        return bindings;
    }

    public <T> T get(Class<T> service) {
        return get(service, null);
    }

    /** implClass picks one of several implementations bound to the service; null takes the first. */
    public <T> T get(Class<T> service, Class<?> implClass) {
        synchronized (ServiceRegistry.class) {
            for (Class<? extends ServiceRegistry> locator : BINDING_LOCATORS) {
                of(locator);
            }
            Class<?> impl = implClass;
            for (ServiceRegistry registry : locators.values()) {
                Binding binding = registry.getBindings() == null ? null : registry.getBindings().get(service);
                if (impl == null && binding != null) {
                    impl = binding.classes[0];
                    break;
                }
            }
            if (impl == null) {
                return null;
            }
            if (NEW_PER_REQUEST.contains(service.getSimpleName())) {
                return service.cast(newInstance(impl));
            }
            Object instance = singletons.get(impl);
            if (instance == null) {
                instance = newInstance(impl);
                singletons.put(impl, instance);
            }
            return service.cast(instance);
        }
    }

    public <T> T getService(Class<T> service) { return get(service); }

    public <T> T create(Class<T> service) { return get(service); }

    public <T> T createInstance(Class<T> service) { return get(service); }

    public static Object newInstance(Class<?> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + c.getName(), e);
        }
    }

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void setApplication(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Application getApplication() {
        return (Application) context;
    }

    /** Implementation classes of one service, with a slot per class. */
    public static class Binding {
        public final Class<?>[] classes;
        public final Named[] slots;

        public Binding(Class<?>[] classes, Named[] slots) {
            this.classes = classes;
            this.slots = slots;
        }
    }
}
