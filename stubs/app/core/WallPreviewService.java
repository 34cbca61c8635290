// Stand-in for the maker's live-wallpaper library (binary, not on Maven Central): the app ships no
// wallpaper, so the preview never shows and the callback is never called.
package app.core;

import android.app.Activity;

public class WallPreviewService {
    public BoolCallback callback;

    public void setCallback(BoolCallback callback) {
        this.callback = callback;
    }

    public boolean isGuideShown() {
        return false;
    }

    public void setScreenSize(int width, int height) {
    }

    public void setBackground(int drawableRes) {
    }

    public void setTarget(Class<?> target, Class<?> fallback) {
    }

    public void show(Activity activity) {
    }
}
