package app.core;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import cm.lib.core.im.CMObserver;

import com.qianhuan.master.fastclean.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scans the data folders of short-video apps: files under their cache folders are short-video
 * cache, .tmp and .log files elsewhere in them are junk. Results reach the listeners on the main
 * thread, junk before videos.
 */
public class VideoScanner {
    public static final List<String> PACKAGES = Arrays.asList("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite",
            "com.smile.gifmaker", "com.kuaishou.nebula", "com.tencent.weishi", "com.ss.android.ugc.live");

    public final CMObserver<VideoScanListener> observer = new CMObserver<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean cancelled;
    public long startTime;

    public void register(LifecycleOwner owner, VideoScanListener listener) {
        observer.addListener(owner, listener);
    }

    public void unregister(VideoScanListener listener) {
        observer.removeListener(listener);
    }

    public void cancel() {
        cancelled = true;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** Rows of the scan list: 0 residue, 1 junk files, 2 short-video cache. */
    public List<VideoCleanBean> getScanItems() {
        List<VideoCleanBean> items = new ArrayList<>();
        items.add(new VideoCleanBean(R.drawable.icon_lajiwenjian, R.string.video_residue_title, true));
        items.add(new VideoCleanBean(R.drawable.icon_lajiwenjian, R.string.junk_file_title, true));
        items.add(new VideoCleanBean(R.drawable.icon_shipinhuancun, R.string.video_short_title, true));
        return items;
    }

    public void startScan() {
        cancelled = false;
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(() -> {
            List<String> videos = new ArrayList<>();
            List<String> junk = new ArrayList<>();
            long[] sizes = new long[2];
            File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
            for (String pkg : PACKAGES) {
                walk(new File(data, pkg), false, videos, junk, sizes);
            }
            handler.post(() -> {
                if (cancelled) {
                    return;
                }
                observer.forEachObserver(l -> l.onJunkScanned(sizes[1], junk));
                observer.forEachObserver(l -> l.onVideoScanned(sizes[0], videos));
            });
        });
    }

    public void walk(File dir, boolean inCache, List<String> videos, List<String> junk, long[] sizes) {
        File[] files = dir.listFiles();
        if (files == null || cancelled) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                walk(f, inCache || f.getName().equals("cache"), videos, junk, sizes);
                continue;
            }
            String name = f.getName().toLowerCase();
            if (inCache) {
                videos.add(f.getPath());
                sizes[0] += f.length();
            } else if (name.endsWith(".tmp") || name.endsWith(".log")) {
                junk.add(f.getPath());
                sizes[1] += f.length();
            } else {
                continue;
            }
            String path = f.getPath();
            long size = f.length();
            handler.post(() -> observer.forEachObserver(l -> l.onFileFound(path, size)));
        }
    }

    public void clean(Activity activity, List<String> paths) {
        List<String> copy = new ArrayList<>(paths);
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(() -> {
            for (String path : copy) {
                FileUtils.deleteFile(path, false);
            }
            handler.post(() -> observer.forEachObserver(VideoScanListener::onCleanComplete));
        });
    }
}
