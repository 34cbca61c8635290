package app.core;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scene pop scheduler: screens register a consumer and report page events. On a back press the
 * consumers each get one scene popup (a pending task of the cloud config not optimized within its
 * popup protect time) once a registration, that is once a home visit.
 */
public class FragmentTracker implements ViewLifecycle {
    /** The cloud config's tasks that have a scene popup, and their optimize types (CleanFeatureFlag). */
    public static final List<String> TASKS = Arrays.asList("clean", "boost", "cool", "battery", "deep_clean", "wechat_clean", "security");
    public static final int[] TYPES = {0, 1, 2, 3, 4, 6, 9};

    public final List<TextConsumer> consumers = new ArrayList<>();
    public final List<TextConsumer> served = new ArrayList<>();

    public void start() {
    }

    public void registerListener(Activity activity, TextConsumer consumer) {
        consumers.add(consumer);
    }

    public void unregisterListener(TextConsumer consumer) {
        consumers.remove(consumer);
        served.remove(consumer);
    }

    public void track(String page) {
        Log.d("FragmentTracker", "page " + page);
    }

    public boolean tryShow(String page) {
        track(page);
        List<TextConsumer> waiting = new ArrayList<>(consumers);
        waiting.removeAll(served);
        String scene = "back".equals(page) && !waiting.isEmpty() ? pendingScene() : null;
        if (scene == null) return false;
        served.addAll(waiting);
        for (TextConsumer consumer : waiting) {
            consumer.onKeyValue(scene, page);
        }
        return true;
    }

    /** The scene of the first pending task that was not optimized within the popup protect time, or null. */
    public String pendingScene() {
        ICloudConfig config = ServiceLocator4.getInstance().get(ICloudConfig.class);
        CleanFeatureFlag flag = ServiceLocator4.getInstance().get(CleanFeatureFlag.class);
        for (String task : config.getPendingItems()) {
            int i = TASKS.indexOf(task);
            if (i >= 0 && !flag.isOptimized(TYPES[i], config.getPopupProtectTime())) {
                return flag.getSourceName(TYPES[i]);
            }
        }
        return null;
    }

    public void destroy() {
        consumers.clear();
        served.clear();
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
