package app.core;

import java.util.List;

/**
 * Finds the apps running in the background and stops the selected ones.
 */
public interface BoostManager extends BaseManager<BoostListener> {
    void startScan();

    /** Stops every selected app found by the scan. */
    void boost();

    /** Ends the scan and drops its list; what the last boost freed is kept for the result page. */
    void destroy();

    List<AppItem> getBoostList();

    /** Packages of the apps found running, once the scan has read them. */
    List<String> getRunningApps();

    boolean isRunning();

    /** Records the memory held by the apps that the course animation stopped. */
    void setStoppedSize(long bytes);

    /** True once after boost(): the course animation that follows shows that boost and stops nothing more. */
    boolean takeBoost();

    /** The result page's figure for that type (percent, ℃ or minutes) from what its last run stopped. */
    int getReleasedSize(int type);

    default int computeBoostedValue(int type) { return getReleasedSize(type); }
}
