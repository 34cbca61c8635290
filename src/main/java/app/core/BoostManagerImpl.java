package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import cm.lib.core.im.CMObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Boost manager: the scan reads the running processes on a worker thread (from Android O only our
 * own process is listed, so then the installed user apps stand in) and hands the apps over on the
 * main thread; boost stops the selected ones.
 */
public class BoostManagerImpl extends CMObserver<BoostListener> implements BoostManager {
    public final List<AppItem> boostList = new CopyOnWriteArrayList<>();
    public List<String> runningApps = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean running;
    /** Scan number, so a destroyed scan stops handing over items. */
    public volatile int scanId;
    /** Memory held by the apps that the last stop (a boost run or the course animation) stopped. */
    public volatile long releasedBytes;
    public volatile boolean boosted;

    @Override
    public void startScan() {
        if (running) {
            return;
        }
        running = true;
        boostList.clear();
        releasedBytes = 0;
        int id = ++scanId;
        Context context = ServiceLocator4.getContext();
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(() -> {
            Map<String, Integer> processes = readProcesses(context);
            handler.post(() -> runningApps = new ArrayList<>(processes.keySet()));
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            long share = usedShare(am, processes.size());
            for (Map.Entry<String, Integer> entry : processes.entrySet()) {
                AppItem item = new AppItem();
                item.packageName = entry.getKey();
                item.appName = PackageUtils.getAppName(context, entry.getKey());
                item.icon = PackageUtils.getAppIcon(context, entry.getKey());
                item.size = getMemory(am, entry.getValue(), share);
                item.selected = true;
                handler.post(() -> {
                    if (id == scanId) {
                        boostList.add(item);
                        forEachObserver(listener -> listener.onItemAdded(item));
                    }
                });
            }
            handler.post(() -> {
                if (id == scanId) {
                    running = false;
                    forEachObserver(BoostListener::onScanFinished);
                }
            });
        });
    }

    /** Running user apps by package, with the pid of one of their processes (0 when not known). */
    public Map<String, Integer> readProcesses(Context context) {
        Map<String, Integer> processes = new LinkedHashMap<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pkgList == null) {
                    continue;
                }
                for (String pkg : info.pkgList) {
                    if (isUserApp(context, pkg) && !processes.containsKey(pkg)) {
                        processes.put(pkg, info.pid);
                    }
                }
            }
        }
        if (processes.isEmpty()) {
            for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
                if (isUserApp(context, info.packageName)) {
                    processes.put(info.packageName, 0);
                }
            }
        }
        return processes;
    }

    public boolean isUserApp(Context context, String pkg) {
        if (pkg.equals(context.getPackageName())) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** An even share of the memory in use among count apps, for the processes whose PSS can't be read. */
    public static long usedShare(ActivityManager am, int count) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return Math.max(0, info.totalMem - info.availMem) / Math.max(1, count);
    }

    /** Memory (PSS) of the process, in bytes; the share of the memory in use where that can't be read. */
    public static long getMemory(ActivityManager am, int pid, long share) {
        if (pid > 0) {
            try {
                Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
                if (infos[0].getTotalPss() > 0) {
                    return infos[0].getTotalPss() * 1024L;
                }
            } catch (Exception e) {
                // The share below.
            }
        }
        return share;
    }

    @Override
    public void boost() {
        ActivityManager am = (ActivityManager) ServiceLocator4.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        boosted = true;
        for (AppItem item : boostList) {
            if (!item.isSelected()) {
                continue;
            }
            am.killBackgroundProcesses(item.getPackageName());
            releasedBytes += item.size;
            boostList.remove(item);
            forEachObserver(listener -> listener.onItemRemoved(item));
        }
    }

    @Override
    public void destroy() {
        scanId++;
        running = false;
        boostList.clear();
    }

    @Override
    public List<AppItem> getBoostList() {
        return new ArrayList<>(boostList);
    }

    @Override
    public List<String> getRunningApps() {
        return runningApps;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setStoppedSize(long bytes) {
        releasedBytes = bytes;
    }

    @Override
    public boolean takeBoost() {
        boolean taken = boosted;
        boosted = false;
        return taken;
    }

    /**
     * Each type starts from the percent of total memory held by the apps that its run stopped: boost() for
     * a boost or deep boost (1, 5) from their screens, else the course animation (TaskHelper.run). Boost
     * shows that percent; stopped apps no longer load the CPU, so the cooler (2) counts
     * one ℃ for each started tenth of memory they held, and the battery saver (3) one minute more standby for
     * each percent. Any stop counts at least 1; 0 only when nothing was stopped.
     */
    @Override
    public int getReleasedSize(int type) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) ServiceLocator4.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        if (releasedBytes <= 0 || info.totalMem <= 0) {
            return 0;
        }
        int percent = (int) Math.min(100, (releasedBytes * 100 + info.totalMem - 1) / info.totalMem);
        return type == 2 ? (percent + 9) / 10 : percent;
    }
}
