package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-feature "recently optimized" flags: the time of the last run of each optimize type
 * (0 clean, 1 boost, 2 cool, 3 battery, 4 deep clean, 5 deep boost, 6 WeChat, 7 video, 9 antivirus)
 * is kept in Prefs; a run within INTERVAL counts as done.
 */
public class CleanFeatureFlag implements ViewLifecycle {
    public static final long INTERVAL = 3 * 60 * 1000L;
    public static final String[] SOURCE_NAMES = {"clean", "boost", "cool", "battery", "deep_clean", "deep_boost", "weixin", "video", "download", "antivirus"};

    public boolean isOptimized(int type) {
        return isOptimized(type, INTERVAL);
    }

    /** A run within the given milliseconds, such as the cloud config's popup protect time. */
    public boolean isOptimized(int type, long within) {
        long time = Prefs.getLong("optimize_time_" + type, 0);
        return time > 0 && System.currentTimeMillis() - time < within;
    }

    public void markOptimized(int type) {
        Prefs.putLong("optimize_time_" + type, System.currentTimeMillis());
    }

    /** Result cards: the features 0..7 not optimized recently. */
    public List<Integer> getCardTypes() {
        List<Integer> types = new ArrayList<>();
        for (int type = 0; type < 8; type++) {
            if (!isOptimized(type)) {
                types.add(type);
            }
        }
        return types;
    }

    public String getSourceName(int type) {
        return type >= 0 && type < SOURCE_NAMES.length ? SOURCE_NAMES[type] : "";
    }

    public boolean isEnabled(int type) { return isOptimized(type); }

    public boolean shouldShowCourse(int type) { return isOptimized(type); }

    public boolean isRecentlyCleaned(int type) { return isOptimized(type); }

    public void recordOptimize(int type) { markOptimized(type); }

    public void markCleaned(int type) { markOptimized(type); }
}
