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
    public long releasedBytes;

    @Override
    public void startScan() {
        if (running) {
            return;
        }
        running = true;
        boostList.clear();
        int id = ++scanId;
        Context context = ServiceLocator4.getContext();
        ServiceLocator2.getInstance().get(TaskExecutor.class).execute(() -> {
            Map<String, Integer> processes = readProcesses(context);
            handler.post(() -> runningApps = new ArrayList<>(processes.keySet()));
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (Map.Entry<String, Integer> entry : processes.entrySet()) {
                AppItem item = new AppItem();
                item.packageName = entry.getKey();
                item.appName = PackageUtils.getAppName(context, entry.getKey());
                item.icon = PackageUtils.getAppIcon(context, entry.getKey());
                item.size = getMemory(am, entry.getValue());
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

    /** Memory (PSS) of the process, in bytes; 0 when it cannot be read. */
    public long getMemory(ActivityManager am, int pid) {
        if (pid <= 0) {
            return 0;
        }
        try {
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
            return infos[0].getTotalPss() * 1024L;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void boost() {
        ActivityManager am = (ActivityManager) ServiceLocator4.getContext().getSystemService(Context.ACTIVITY_SERVICE);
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
    public int getReleasedSize(int type) {
        return (int) (releasedBytes / 1024 / 1024);
    }
}
