package app.core;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

/**
 * Loads and shows the ads of configured placements (keys). Loads are asked for in a request scene,
 * full-screen shows in a show scene; every call answers false when the placement has no config or
 * nothing is cached. The default methods are the names the screens use.
 */
public interface AdManager extends ViewLifecycle, BaseManager<AdListener> {
    void setEnabled(boolean enabled);

    void setSlotConfigs(JSONObject json);

    JSONObject getConfigJson();

    String getCurrentKey();

    boolean load(String key, String scene);

    boolean load(String key, String scene, Object data);

    boolean load(String key, String scene, int width, int height);

    boolean load(String key, String scene, int width, int height, Object data);

    boolean show(String key, ViewGroup container);

    boolean showAd(Activity activity, String key, String scene);

    boolean isShowing(String key);

    boolean hasCache(String key);

    boolean release(String key);

    default boolean show(String key, String scene) { return load(key, scene); }
    default boolean preload(String key, String scene) { return load(key, scene); }
    /** Loads ahead of the next show, with the key as request scene. */
    default boolean loadAd(String key) { return load(key, key); }

    default boolean showAd(String key, ViewGroup container) { return show(key, container); }
    default boolean showNativeAd(String key, ViewGroup container) { return show(key, container); }
    default boolean showAdIn(String key, ViewGroup container) { return show(key, container); }
    default boolean showAdInContainer(String key, ViewGroup container) { return show(key, container); }
    default boolean showAdInto(String key, ViewGroup container) { return show(key, container); }
    default boolean getNativeAdView(String key, ViewGroup container) { return show(key, container); }
    default boolean loadAd(String key, ViewGroup container) { return show(key, container); }

    default boolean showInterstitial(Activity activity, String key, String scene) { return showAd(activity, key, scene); }

    default boolean hasAd(String key) { return hasCache(key); }
    default boolean isLoaded(String key) { return hasCache(key); }

    default boolean releaseAd(String key) { return release(key); }
    default boolean clearAd(String key) { return release(key); }
    default boolean closeAd(String key) { return release(key); }
    default boolean cancelAd(String key) { return release(key); }
    default boolean destroyAd(String key) { return release(key); }

    default void loadAd(LifecycleOwner owner, AdListener listener) { addListener(owner, listener); }
    default void registerListener(LifecycleOwner owner, AdListener listener) { addListener(owner, listener); }
    default void addAdListener(LifecycleOwner owner, AdListener listener) { addListener(owner, listener); }
    default void setAdListener(LifecycleOwner owner, AdListener listener) { addListener(owner, listener); }
    default void observe(LifecycleOwner owner, AdListener listener) { addListener(owner, listener); }

    default void removeAdListener(AdListener listener) { removeListener(listener); }
    default void unregisterListener(AdListener listener) { removeListener(listener); }
}
