package app.core;

import android.app.Activity;

import java.util.Map;

/**
 * Dispatches scenes to their pages and tracks the scene activity on screen (AppState).
 */
public interface ConfigManager {

    String getSceneType();

    void attachActivity(Activity activity);

    void showScene(String sceneName, String triggerSource, int displayMode, SceneItem sceneItem, Map<String, String> extras);

    void onActivityDestroyed(Activity activity);

    default void init(Activity activity) { attachActivity(activity); }

    default void register(Activity activity) { attachActivity(activity); }

    default void unregister(Activity activity) { onActivityDestroyed(activity); }

    default String getChargeStyle() { return getSceneType(); }
}
