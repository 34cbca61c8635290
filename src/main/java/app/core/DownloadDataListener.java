package app.core;

/**
 * Told by DownloadCleanManager when its file lists are loaded (onDataChanged, from the scan thread)
 * or changed by a clean (onDataUpdated, on the caller's thread).
 */
public interface DownloadDataListener {
    void onDataChanged();

    void onDataUpdated();
}
