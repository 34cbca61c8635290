package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Each test starts from a clean app state and waits on what it checks. */
public final class TestState {

    private TestState() {
    }

    /**
     * The registry and prefs pointed at this test's application, and no started activities; CleanAppState
     * has already dropped the managers and databases of earlier tests.
     */
    public static Application reset() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.init(app);
        Prefs.init(app, null);
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    /** Waits until the condition holds, running the main looper meanwhile; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent that started the given activity, skipping the other activities started before it. */
    public static Intent started(Class<?> activity) throws InterruptedException {
        return started(intent -> is(intent, activity));
    }

    public static Intent started(Predicate<Intent> wanted) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = next(wanted)) != null);
        return found[0];
    }

    /** The next started intent that is wanted, or null once none is left. */
    public static Intent next(Predicate<Intent> wanted) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (wanted.test(next)) {
                return next;
            }
        }
        return null;
    }

    public static boolean is(Intent intent, Class<?> activity) {
        return intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName());
    }
}
