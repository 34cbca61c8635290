package app.core;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot-start splash settings: its delay, the activities it never covers and the wallpaper guide switch.
 */
public class SplashPolicy {
    public long delay;
    public List<Class> skipActivities = new ArrayList<>();
    public boolean guideEnabled = true;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setSkipActivities(List<Class> skipActivities) {
        this.skipActivities = skipActivities;
    }

    public void setGuideEnabled(boolean guideEnabled) {
        this.guideEnabled = guideEnabled;
    }

    /** Only a hot-start splash may close without navigating; the app has none. */
    public boolean shouldSkip(Intent intent) {
        return false;
    }
}
