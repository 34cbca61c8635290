package app.core;

import java.util.List;

/**
 * Progress of VideoScanner, on the main thread.
 */
public interface VideoScanListener {
    void onFileFound(String path, long size);

    void onVideoScanned(long size, List<String> paths);

    void onJunkScanned(long size, List<String> paths);

    void onCleanComplete();
}
