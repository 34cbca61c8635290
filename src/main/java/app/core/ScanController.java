package app.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import cm.lib.core.im.CMObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deep scan of external storage on a pool thread. It reports three batches to its listeners on the
 * main thread: 0 big files (10 MB and up), 1 APK files, 2 log files (one item for all of them).
 */
public class ScanController {
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    public final CMObserver<ScanListener> observer = new CMObserver<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface ScanListener {
        void onScanStart();

        void onScanComplete();

        void onCleanGroupsLoaded(int from, List<CleanItem> items);
    }

    public void addListener(LifecycleOwner owner, ScanListener listener) {
        observer.addListener(owner, listener);
    }

    public void removeListener(ScanListener listener) {
        observer.removeListener(listener);
    }

    public void startScan() {
        observer.forEachObserver(ScanListener::onScanStart);
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(() -> {
            List<CleanItem> bigFiles = new ArrayList<>();
            List<CleanItem> apks = new ArrayList<>();
            TempFileSet logs = new TempFileSet();
            walk(Environment.getExternalStorageDirectory(), bigFiles, apks, logs);
            List<CleanItem> logItems = new ArrayList<>();
            if (!logs.files.isEmpty()) {
                logs.setTitle(logs.files.size() + " log");
                logItems.add(logs);
            }
            handler.post(() -> {
                observer.forEachObserver(l -> l.onCleanGroupsLoaded(0, bigFiles));
                observer.forEachObserver(l -> l.onCleanGroupsLoaded(1, apks));
                observer.forEachObserver(l -> l.onCleanGroupsLoaded(2, logItems));
                observer.forEachObserver(ScanListener::onScanComplete);
            });
        });
    }

    public void walk(File dir, List<CleanItem> bigFiles, List<CleanItem> apks, TempFileSet logs) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                walk(f, bigFiles, apks, logs);
            } else if (f.getName().toLowerCase().endsWith(".apk")) {
                apks.add(new FileEntry(f.getPath(), f.length()));
            } else if (f.getName().toLowerCase().endsWith(".log")) {
                logs.addFile(f.getPath());
                logs.setSize(logs.getSize() + f.length());
            } else if (f.length() >= BIG_FILE_SIZE) {
                bigFiles.add(new FileEntry(f.getPath(), f.length()));
            }
        }
    }
}
