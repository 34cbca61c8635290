package com.quameza.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.core.ServiceRegistry;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test helper: the app in a clean state, and the activities it started. */
public final class TestApp {

    /** The app with no managers left from an earlier test, no started activities and ButterKnife taking clicks. */
    public static Application clean() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.singletons.clear();
        shadowOf(app).clearNextStartedActivities();
        // A test that ended right after a bound click leaves ButterKnife's static switch off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return app;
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

    public static List<Intent> of(List<Intent> started, Class<?> activityClass) {
        List<Intent> found = new ArrayList<>();
        for (Intent i : started) {
            if (i.getComponent() != null && activityClass.getName().equals(i.getComponent().getClassName())) {
                found.add(i);
            }
        }
        return found;
    }
}
