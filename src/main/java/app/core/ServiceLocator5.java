package app.core;

import java.util.HashMap;

/**
 * Locator of the wallpaper-guide services.
 */
public class ServiceLocator5 extends ServiceRegistry {

    public ServiceLocator5() {
        (bindings = new HashMap<>()).put(AdSplashHost.class, new Binding(new Class<?>[]{LiveWallpaperWatcher.class}, new Named[]{null}));
        bindings.put(WallPreviewService.class, new Binding(new Class<?>[]{WallPreviewService.class}, new Named[]{null}));
    }

    public static ServiceLocator5 getInstance() {
        return of(ServiceLocator5.class);
    }
}
