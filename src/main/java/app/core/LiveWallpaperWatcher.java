package app.core;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import cm.lib.core.im.CMObserver;

/**
 * Watches whether this app's live wallpaper is the one set; the fix page reports it. The app ships
 * no wallpaper service of its own, so there is nothing to show, size or capture here.
 */
public class LiveWallpaperWatcher extends CMObserver<BoolCallback> implements AdSplashHost {

    @Override
    public boolean isShowing() {
        Context context = ServiceLocator5.getContext();
        try {
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
            return info != null && context.getPackageName().equals(info.getPackageName());
        } catch (Throwable e) {
            // Also a WallpaperManager that cannot load on this system.
            return false;
        }
    }

    @Override
    public void showIn(Context context) {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void setTimeout(int timeout) {
    }

    @Override
    public Bitmap getScreenshot() {
        return null;
    }

    @Override
    public Bitmap getCapturedBitmap() {
        return null;
    }

    @Override
    public void setBlockedActivity(Class<? extends Activity> blockedClz) {
    }

    @Override
    public void setAllowedActivities(Class<? extends Activity> allowedLaunchClz, Class<? extends Activity> redirectLaunchClz) {
    }
}
