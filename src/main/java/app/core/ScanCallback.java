package app.core;

/**
 * Progress of the junk scan, on the main thread.
 */
public interface ScanCallback {
    void onStart();

    void onPathUpdate(String path, long runningTotal);

    void onItemScanned(int categoryId);

    void onComplete();

    void onError(String msg);

    void onCancel();
}
