package app.core;

/**
 * Listener of the boost manager: apps found by the scan, apps stopped, and the end of the scan.
 */
public interface BoostListener {
    void onItemAdded(AppItem item);

    void onItemRemoved(AppItem item);

    void onListChanged();

    void onScanFinished();
}
