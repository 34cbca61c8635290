package app.core;

import android.os.Environment;

import androidx.lifecycle.LifecycleOwner;

import cm.lib.core.im.CMObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Scans the public Download folder once and keeps its files by type and age; page type 1 is every
 * file, 2..5 one type. Files older than a week start selected.
 */
public class DownloadCleanManager {
    public static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    public final CMObserver<DownloadDataListener> observer = new CMObserver<>();
    public final List<DownloadFileItem> items = new ArrayList<>();
    public volatile boolean loading;
    public volatile boolean loaded;

    public void registerListener(LifecycleOwner owner, DownloadDataListener listener) {
        observer.addListener(owner, listener);
    }

    public void removeListener(DownloadDataListener listener) {
        observer.removeListener(listener);
    }

    public boolean hasData() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void load() {
        loading = true;
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(() -> {
            List<DownloadFileItem> found = new ArrayList<>();
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), found, System.currentTimeMillis());
            synchronized (items) {
                items.clear();
                items.addAll(found);
            }
            loaded = true;
            loading = false;
            observer.forEachObserver(DownloadDataListener::onDataChanged);
        });
    }

    public void collect(File dir, List<DownloadFileItem> out, long now) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, out, now);
            } else {
                int sub = subTypeOf(f.getName());
                int type = sub >= 6 ? 2 : sub;
                if (type > 0) {
                    out.add(new DownloadFileItem(f, type, sub, now - f.lastModified() > WEEK));
                }
            }
        }
    }

    /** 3 document, 4 archive, 5 apk, 6 image, 7 video, 8 audio, 0 other (not listed). */
    public static int subTypeOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "pdf": case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx": case "txt":
                return 3;
            case "zip": case "rar": case "7z": case "tar": case "gz":
                return 4;
            case "apk":
                return 5;
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp":
                return 6;
            case "mp4": case "3gp": case "mkv": case "avi": case "mov":
                return 7;
            case "mp3": case "wav": case "aac": case "amr": case "m4a": case "flac":
                return 8;
            default:
                return 0;
        }
    }

    public void release() {
        synchronized (items) {
            items.clear();
        }
        loaded = false;
    }

    public List<DownloadFileItem> getFilesByWeek(int type, boolean before) {
        long now = System.currentTimeMillis();
        List<DownloadFileItem> list = new ArrayList<>();
        synchronized (items) {
            for (DownloadFileItem item : items) {
                if ((type == 1 || item.getType() == type) && (now - item.getFile().lastModified() > WEEK) == before) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    public long getTotalSizeByWeek(int type, boolean before) {
        long size = 0;
        for (DownloadFileItem item : getFilesByWeek(type, before)) {
            size += item.getSize();
        }
        return size;
    }

    public List<DownloadFileItem> getSelected() {
        List<DownloadFileItem> list = new ArrayList<>();
        synchronized (items) {
            for (DownloadFileItem item : items) {
                if (item.isSelected()) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    public long getSelectedSize() {
        long size = 0;
        for (DownloadFileItem item : getSelected()) {
            size += item.getSize();
        }
        return size;
    }

    public int getSelectedCount() {
        return getSelected().size();
    }

    public void cleanSelected() {
        List<DownloadFileItem> selected = getSelected();
        for (DownloadFileItem item : selected) {
            item.getFile().delete();
        }
        synchronized (items) {
            items.removeAll(selected);
        }
        observer.forEachObserver(DownloadDataListener::onDataUpdated);
    }
}
