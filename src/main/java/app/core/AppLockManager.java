package app.core;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import cm.lib.core.im.CMObserver;

import com.qianhuan.master.fastclean.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Junk scan and clean (the name is historical). Categories: 0 app caches (Android/data/x/cache),
 * 1 temporary and log files, 2 APK files, all on external storage. It also keeps the new-user
 * replay: a cleaned size set once by the home page, shown and "cleaned" by the junk screen until
 * the result page clears it.
 */
public class AppLockManager {
    public final CMObserver<ScanCallback> observer = new CMObserver<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<JunkCategory> categories;
    public volatile boolean scanning;
    public volatile boolean scanned;
    public volatile String currentPath;
    public volatile long totalSize;
    public int generation;
    public long distributed;

    public List<JunkCategory> getCategories() {
        if (categories == null) {
            Context context = ServiceRegistry.getContext();
            categories = new ArrayList<>();
            categories.add(new JunkCategory(0, context.getString(R.string.junk_cache_title)));
            categories.add(new JunkCategory(1, context.getString(R.string.junk_file_title)));
            categories.add(new JunkCategory(2, context.getString(R.string.title_apks)));
        }
        return categories;
    }

    public void registerCallback(LifecycleOwner owner, ScanCallback callback) {
        observer.addListener(owner, callback);
    }

    public void unregisterCallback(ScanCallback callback) {
        observer.removeListener(callback);
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean hasResults() {
        return scanned;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void startScan() {
        List<JunkCategory> list = getCategories();
        int gen = ++generation;
        scanning = true;
        totalSize = 0;
        observer.forEachObserver(ScanCallback::onStart);
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(() -> {
            File root = Environment.getExternalStorageDirectory();
            File[] apps = new File(root, "Android/data").listFiles();
            if (apps != null) {
                for (File app : apps) {
                    collect(new File(app, "cache"), list.get(0), 0, gen);
                }
            }
            post(gen, () -> finishCategory(list.get(0)));
            collect(root, list.get(1), 1, gen);
            post(gen, () -> finishCategory(list.get(1)));
            collect(root, list.get(2), 2, gen);
            post(gen, () -> {
                finishCategory(list.get(2));
                scanning = false;
                scanned = true;
                observer.forEachObserver(ScanCallback::onComplete);
            });
        });
    }

    public void finishCategory(JunkCategory category) {
        category.setScanned(true);
        observer.forEachObserver(l -> l.onItemScanned(category.getId()));
    }

    /** Category 0 takes every file below dir; 1 takes .tmp/.log and 2 .apk files outside Android/. */
    public void collect(File dir, JunkCategory category, int id, int gen) {
        File[] files = dir.listFiles();
        if (files == null || gen != generation) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (id == 0 || !f.getName().equals("Android")) {
                    collect(f, category, id, gen);
                }
                continue;
            }
            String name = f.getName().toLowerCase();
            boolean match = id == 0 || (id == 1 ? name.endsWith(".tmp") || name.endsWith(".log") : name.endsWith(".apk"));
            if (match) {
                JunkEntry entry = new JunkEntry(f.getPath(), f.length());
                post(gen, () -> {
                    category.addEntry(entry);
                    currentPath = entry.getPath();
                    totalSize += entry.getSize();
                    observer.forEachObserver(l -> l.onPathUpdate(currentPath, totalSize));
                });
            }
        }
    }

    public void post(int gen, Runnable runnable) {
        handler.post(() -> {
            if (gen == generation) {
                runnable.run();
            }
        });
    }

    /** Deletes every selected entry, whatever its category's tick, on a pool thread. */
    public void clean() {
        List<JunkEntry> entries = new ArrayList<>();
        for (JunkCategory category : getCategories()) {
            for (HeaderItem child : category.getChildren()) {
                if (child.isSelected() && child instanceof JunkEntry && !((JunkEntry) child).getPath().isEmpty()) {
                    entries.add((JunkEntry) child);
                }
            }
        }
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(() -> {
            for (JunkEntry entry : entries) {
                FileUtils.deleteFile(entry.getPath(), false);
            }
        });
    }

    /** Drops the results, and any scan still running. */
    public void reset() {
        generation++;
        categories = null;
        scanning = false;
        scanned = false;
        currentPath = null;
        totalSize = 0;
    }

    public boolean needsInit() {
        return !Prefs.getBoolean("junk_replay_init", false);
    }

    public boolean isNewUser() {
        return needsInit();
    }

    /** Stores the new-user size, given in MB, once. */
    public void setCleanedSize(long size) {
        Prefs.putBoolean("junk_replay_init", true);
        Prefs.putLong("junk_cleaned_size", size * 1024 * 1024);
        Prefs.putBoolean("junk_has_cleaned", size > 0);
    }

    public void setStatusBarOffset(long offset) {
        setCleanedSize(offset);
    }

    public boolean hasCleaned() {
        return Prefs.getBoolean("junk_has_cleaned", false);
    }

    public long getCleanedSize() {
        return Prefs.getLong("junk_cleaned_size", 0);
    }

    /** Empties the categories for the replay of the stored size. */
    public void prepareCleanedResult() {
        for (JunkCategory category : getCategories()) {
            category.getChildren().clear();
            category.setScanned(true);
        }
        distributed = 0;
    }

    /** An even share of the cleaned size; the last category takes the rest. */
    public long calculateEntrySize(boolean last) {
        long share = last ? getCleanedSize() - distributed : getCleanedSize() / getCategories().size();
        distributed += share;
        return share;
    }

    public void onCleanFinished() {
        Prefs.putBoolean("junk_has_cleaned", false);
    }

    public void enableAppLock() {
        onCleanFinished();
    }
}
