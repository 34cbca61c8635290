package app.core;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Runs before each test's application is made (registered in META-INF/services): no manager or open
 * database is left from an earlier test.
 */
public class CleanAppState implements TestEnvironmentLifecyclePlugin {

    @Override
    @SuppressWarnings("unchecked")
    public void onSetupApplicationState() {
        synchronized (ServiceRegistry.class) {
            ServiceRegistry.singletons.clear();
        }
        try {
            Field opened = BoxDatabase.class.getDeclaredField("OPENED");
            opened.setAccessible(true);
            synchronized (BoxDatabase.class) {
                Map<String, BoxDatabase> databases = (Map<String, BoxDatabase>) opened.get(null);
                for (BoxDatabase db : databases.values()) {
                    db.close();
                }
                databases.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DbHelper.database = null;
    }
}
