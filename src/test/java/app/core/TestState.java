package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Each test starts from a clean app state and waits on what it checks. */
public final class TestState {

    private TestState() {
    }

    /**
     * The registry and prefs pointed at this test's application, no started activities and ButterKnife
     * taking clicks; CleanAppState has already dropped the managers and databases of earlier tests.
     */
    public static Application reset() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.init(app);
        Prefs.init(app, null);
        shadowOf(app).clearNextStartedActivities();
        // A test that ended right after a bound click leaves ButterKnife's static switch off.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** The activities started since the last call, oldest first. */
    public static List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            started.add(0, i);
        }
        return started;
    }

    public static List<Intent> of(List<Intent> started, Class<?> activity) {
        List<Intent> found = new ArrayList<>();
        for (Intent i : started) {
            if (is(i, activity)) {
                found.add(i);
            }
        }
        return found;
    }

    public static boolean is(Intent intent, Class<?> activity) {
        return intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName());
    }
}
