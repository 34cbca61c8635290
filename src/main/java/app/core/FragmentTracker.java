package app.core;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene pop scheduler: screens register a consumer and report page events; a pop is offered to
 * the consumers only when the cloud config names a scene for the event, which it never does here,
 * so tryShow answers false.
 */
public class FragmentTracker implements ViewLifecycle {
    public final List<TextConsumer> consumers = new ArrayList<>();

    public void start() {
    }

    public void registerListener(Activity activity, TextConsumer consumer) {
        consumers.add(consumer);
    }

    public void unregisterListener(TextConsumer consumer) {
        consumers.remove(consumer);
    }

    public void track(String page) {
        Log.d("FragmentTracker", "page " + page);
    }

    public boolean tryShow(String page) {
        track(page);
        return false;
    }

    public void destroy() {
        consumers.clear();
    }

    public void pause() {
    }

    public void resume(String page) {
    }

    public void addConsumer(Activity activity, TextConsumer consumer) { registerListener(activity, consumer); }

    public void removeListener(TextConsumer consumer) { unregisterListener(consumer); }

    public void trackEvent(String page) { track(page); }

    public void trackPage(String page) { track(page); }

    public void logPageShow(String page) { track(page); }

    public void reportSource(String page) { track(page); }
}
