/*
 * Runs an app lock: it keeps the list of installed apps and which ones are locked, polls the
 * foreground package, and shows a lock alert when a locked app comes to the front.
 * loadInstalledApps runs on the TaskExecutor, restores the locked list and per-package unlock
 * times from Prefs, and drops entries for apps that are no longer installed. The polling tick
 * reads the same collections while holding the LockManager monitor. unlockApp, onForegroundChanged
 * and the add/remove methods update unlockTimes and save it as JSON. start() loads the data,
 * begins polling and registers the broadcast receivers.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;

import cm.lib.core.im.CMObserver;

import com.quameza.app.core.appLock.AppLockAlert;
import com.quameza.app.core.appLock.AppLockAlertB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Observers registered through CMObserver receive onUnlocked, onDismissRequired and onDataChanged
 * callbacks through forEachObserver.
 */
public class LockManager extends CMObserver<LockStateListener> implements LockController {

    public AppLockAlert appLockAlert;
    public AppLockAlertB appLockAlertB;
    public final TaskExecutor taskExecutor;

    // 存储检测到的安装应用列表（来自系统）
    public List<AppInfo2> appList = new ArrayList<>();

    // 已锁定包名列表（持久化）
    public List<String> lockedPackages = new ArrayList<>();

    public PackageReceiver packageReceiver;
    public CountdownTimer pollingTimer;
    /**
     * The tick treats 101 as pattern mode, reset on screen off, and 102 as a five-minute grace
     * period. Any other value, including the default 100, relocks as soon as the user leaves the
     * app.
     */
    public int lockMode;
    /**
     * Incremented only when defaults are applied on first run, when no "lock_app_list" is saved.
     * Nothing here resets or decrements it.
     */
    public int lockedCount;

    /**
     * The previous foreground package as seen by the tick. onForegroundChanged reads it before the
     * tick overwrites it.
     */
    public String topPackage;
    public String unlockedPackage;
    /**
     * unlockedPackage and unlockTime are read only on unsupported devices, to skip re-checking the
     * package just unlocked for 300000 ms.
     */
    public long unlockTime;

    /**
     * Values per package: -1 means locked and not yet unlocked, 0 means unlocked and still in
     * front, and a positive value is the wall-clock ms when the user left the unlocked app.
     */
    public final Map<String, Long> unlockTimes = new HashMap<>();// 记录解锁时间
    /**
     * True after an unlock. In mode 101, screen off sets it to false for every locked package.
     */
    public final Map<String, Boolean> patternUnlocked = new HashMap<>();

    public Context context;

    public LockManager() {
        context = ServiceLocator4.getContext();
        taskExecutor = ServiceLocator2.getInstance().getService(TaskExecutor.class);
        lockMode = Prefs.getInt("lock_mode", 100);
    }

    /**
     * 当用户解锁成功时调用，更新该包名的解锁时间
     */
    @Override
    public void unlockApp(String packageName) {
        this.unlockedPackage = packageName;
        this.unlockTime = System.currentTimeMillis();
        // 0 means unlocked while in front. onForegroundChanged replaces it with the time the user
        // leaves the app.
        unlockTimes.put(packageName, 0L);
        patternUnlocked.put(packageName, true);
        saveUnlockTimes();// 保存到本地存储
        // Stores the mode in effect at unlock. The tick decides using this saved value.
        Prefs.putInt("last_lock_mode", getLockMode());
    }

    @Override
    public void onUnlockSuccess(String pkgName) {
        StringUtils.isBlank(pkgName);
        // Alerts are dismissed before observers are told about the unlock, and unlock state is
        // recorded last.
        dismissAlerts();
        forEachObserver(listener -> listener.onUnlocked());
        unlockApp(pkgName);
    }

    @Override
    public void onUnlockFailed() {
        forEachObserver(listener -> listener.onDismissRequired());
    }

    public final void dismissAlerts() {
        if (appLockAlert != null) {
            appLockAlert.dismiss();
        }
        if (appLockAlertB != null) {
            appLockAlertB.dismiss();
        }
    }

    /**
     * 已设置锁密码且满足运行条件时返回 true
     */
    @Override
    public boolean hasLockPrerequisites() {
        String pwd = getLockPassword();
        if (TextUtils.isEmpty(pwd))
            return false;
        // Besides a non-empty password, both the usage-stats and overlay checks must pass.
        // startPolling does nothing without all three.
        return TopAppUtils.hasUsageStatsPermission(context) && TopAppUtils.hasOverlayPermission(context);
    }

    @Override
    public boolean hasSecurityAnswer() {
        String answer = Prefs.getString("answer", "");
        return !TextUtils.isEmpty(answer);
    }

    /**
     * 注册监听
     */
    public void registerReceivers() {
        // One receiver instance is registered with two filters. Package broadcasts carry a
        // package: URI and need a data scheme, which would stop the screen-off action from
        // matching in the same filter.
        packageReceiver = new PackageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        try {
            ServiceLocator4.getContext().registerReceiver(packageReceiver, intentFilter);
        } catch (Exception e) {
        }

        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        try {
            ServiceLocator4.getContext().registerReceiver(packageReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有安装的App（第三方App）
     */
    public final void loadInstalledApps() {
        taskExecutor.execute(() -> {
            try {
                // resolveActionPackage only returns a package that PackageUtils.isExcluded
                // accepts, and the scan below skips those packages. So the dialer and SMS apps are
                // appended afterwards.
                String dialAppPackageName = resolveActionPackage(Intent.ACTION_DIAL);
                String defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(ServiceLocator4.getContext());

                List<String> appList = new ArrayList<>();
                List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
                for (PackageInfo packageInfo : packages) {// 提取第三方App的包名
                    if (packageInfo == null) {
                        continue;
                    }
                    // This is a substring match, so any package whose name contains this app's
                    // package name is skipped too.
                    if (packageInfo.packageName.contains(context.getPackageName())) {// 过滤自己的App
                        continue;
                    }
                    if (PackageUtils.isExcluded(context, packageInfo.packageName)) {
                        continue;
                    }
                    appList.add(packageInfo.packageName);
                }
                if (dialAppPackageName != null) {
                    appList.add(dialAppPackageName);
                }
                if (defaultSmsApp != null) {
                    appList.add(defaultSmsApp);
                }

                String lockTimeStr = Prefs.getString("lock_app_time_map", null);
                // Default candidates. They are locked only on first run, and only if installed.
                List<String> tmp = new ArrayList<>();
                tmp.add("com.tencent.mm");
                tmp.add("com.tencent.mobileqq");
                tmp.add("com.immomo.momo");
                tmp.add("com.eg.android.AlipayGphone");
                tmp.add("com.p1.mobile.putong");
                if (dialAppPackageName != null) {
                    tmp.add(dialAppPackageName);
                }
                if (defaultSmsApp != null) {
                    tmp.add(defaultSmsApp);
                }

                // Holds the same monitor as the polling tick, so the tick never sees
                // lockedPackages or unlockTimes half rebuilt.
                synchronized (LockManager.this) {
                    lockedPackages.clear();
                    String lockAppStr = Prefs.getString("lock_app_list", null);
                    if (lockAppStr == null) {
                        for (String pkgName : tmp) {
                            if (appList.contains(pkgName)) {
                                lockedPackages.add(pkgName);
                                lockedCount++;
                            }
                        }
                    } else {// 本地存在：恢复已锁的App列表
                        // Restores the saved list, then removes packages missing from the fresh
                        // scan.
                        JsonUtils2.toList(new JSONArray(lockAppStr), lockedPackages, String.class, String.class, String.class);
                        Iterator<String> iterator = lockedPackages.iterator();// 遍历列表，删除不存在的App
                        while (iterator.hasNext()) {
                            String pkgName = iterator.next();
                            if (!appList.contains(pkgName)) {
                                iterator.remove();
                            }
                        }
                }

                // lockTimeStr was read before the lock. On first run each installed default gets
                // -1, so it shows the alert the first time it comes to the front.
                if (lockTimeStr == null) {// 如果是第一次使用，设置默认锁定
                    for (String pkgName : tmp) {
                        if (appList.contains(pkgName)) {
                            unlockTimes.put(pkgName, -1L);
                        }
                    }
                } else {// 本地已有锁定记录，恢复状态
                    JsonUtils2.toMap(new JSONObject(lockTimeStr), unlockTimes, String.class, Long.class, String.class, String.class);
                    Iterator<Map.Entry<String, Long>> iterator = unlockTimes.entrySet().iterator();// 遍历解锁时间，删除不存在的App
                    while (iterator.hasNext()) {
                        Map.Entry<String, Long> entry = iterator.next();
                        if (!appList.contains(entry.getKey())) {
                            iterator.remove();
                        }
                    }
                }
                }

                // this.appList is the field. The plain appList here is the local list of package
                // names built above.
                this.appList.clear();
                for (String packageName : appList) {
                    AppItem item = new AppItem();
                    item.setPackageName(packageName);
                    item.setAppName(PackageUtils.getAppName(context, packageName));
                    item.setSelected(lockedPackages.contains(packageName));
                    this.appList.add(item);
                }
                // Selected apps sort first, then by name. For example, an unselected "Alpha" and a
                // selected "Zed" order as Zed, Alpha. If either name is null the pair compares
                // equal.
                Collections.sort(this.appList, (first, second) -> {
                    if (first.isSelected() ^ second.isSelected()) {
                        return first.isSelected() ? -1 : 1;
                    }
                    if (first.getAppName() != null && second.getAppName() != null) {
                        return first.getAppName().compareTo(second.getAppName());
                    }
                    return 0;
                });
                // Any exception above is swallowed, so observers are only notified after a
                // complete reload.
                forEachObserver(listener -> listener.onDataChanged());
            } catch (Exception e) {
            }
        });
    }

    /**
     * Returns the package of the first activity for the action that PackageUtils.isExcluded
     * accepts. Returns null if the query gives null or no such match.
     */
    public final String resolveActionPackage(String action) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        intent.setAction(action);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfoList == null) {
            return null;
        }
        for (ResolveInfo resolveInfo : resolveInfoList) {
            if (resolveInfo == null) {
                continue;
            }
            if (resolveInfo.activityInfo == null) {
                continue;
            }
            String packageName = resolveInfo.activityInfo.packageName;
            if (!PackageUtils.isExcluded(context, packageName)) {
                continue;
            }
            return packageName;
        }
        return null;
    }

    public final void saveUnlockTimes() {
        // The map is serialised when the task runs, so changes made before then are included in
        // what is saved.
        taskExecutor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(unlockTimes);
                    String time_map = jsonObject.toString();
                    Prefs.putString("lock_app_time_map", time_map);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 安装包广播监听器：
     * - PACKAGE_ADDED/REMOVED 刷新列表
     * - 屏幕关掉时重置 patternUnlocked 状态（用于模式 101）
     */
    public class PackageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null)
                return;
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                loadInstalledApps();
            }
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                // 数据为 "package:<包名>"，只取包名部分
                String packageName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
                try {
                    lockedPackages.remove(packageName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadInstalledApps();
            }
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
                Log.d(LockManager.class.getSimpleName(), "onReceive: screen off");
                // Relocks pattern mode whenever the screen turns off.
                updatePatternStates();
            }
        }
    }

    public final void updatePatternStates() {
        // Outside mode 101, or on unsupported devices, the map is cleared. A missing entry is read
        // by the tick as not unlocked.
        if (!DeviceCheck.isSupported() || lockMode != 101) {
            patternUnlocked.clear();
            return;
        }
        if (lockedPackages.isEmpty()) {
            patternUnlocked.clear();
            return;
        }
        for (String pkgName : lockedPackages) {
            patternUnlocked.put(pkgName, false);
        }
    }

    /**
     * The tick calls this before it updates topPackage, so this.topPackage is still the app being
     * left. For example, after unlocking a locked app its entry is 0, and switching away at time T
     * stores T.
     */
    public final void onForegroundChanged(String topPackage) {
        if (!DeviceCheck.isSupported()) {
            return;
        }
        if (unlockTimes.isEmpty())
            return;
        if (StringUtils.isBlank(topPackage)) {// 空白跳过
            return;
        }
        if (StringUtils.isBlank(this.topPackage)) {// 第一次开启，跳过
            return;
        }
        if (this.topPackage.equals(topPackage)) {// 没有变化，跳过
            return;
        }
        String lastForegroundApp = this.topPackage;// 上一个前台应用
        if (unlockTimes.containsKey(lastForegroundApp)) {// 确保 lastForegroundApp 是被锁的应用
            Long unlockTime = unlockTimes.get(lastForegroundApp);
            if (unlockTime == 0) {// 仅在未锁定状态下更新
                unlockTimes.put(lastForegroundApp, System.currentTimeMillis());
                saveUnlockTimes();
            }
        }
    }

    @Override
    public void startPolling() {
        if (pollingTimer != null) {// 确保只启动一个定时器
            // Stops any earlier timer first, so add/remove calls that restart polling never leave
            // two timers running.
            pollingTimer.stop();
        }
        if (!hasLockPrerequisites()) {
            return;
        }
        pollingTimer = ServiceLocator2.getInstance().getService(CountdownTimer.class);
        // The timer is scheduled with 100 ms arguments. Each tick samples the foreground package.
        pollingTimer.schedule(100L, 100L, new PollCallback() {
            @Override
            public void onTick(long elapsedTime) {
                try {
                    synchronized (LockManager.this) {
                        String current = TopAppUtils.getTopPackage(context);
                        onForegroundChanged(current);

                        // The "android" package is ignored without updating topPackage.
                        if (current == null || TextUtils.equals("android", current))
                            return;
                        if (TextUtils.equals(topPackage, current))// 前台应用未变化，跳过
                            return;

                        // The rest runs only when the foreground package changes, so an app that
                        // stays in front is checked once.
                        topPackage = current;

                        boolean isSupported = DeviceCheck.isSupported();
                        if (!isSupported) {
                            // On unsupported devices, the package just unlocked is not re-checked
                            // for 300000 ms (5 minutes) after unlockTime.
                            if (TextUtils.equals(unlockedPackage, current) &&
                                    System.currentTimeMillis() - unlockTime < 300000L) {// 如果是解锁的App且在 5分钟 内，不立即校验
                                return;
                            }
                    }
                    Analytics2.logEvent("key1:top", current);
                    if (!lockedPackages.contains(current)) {// 不在锁列表中，隐藏锁页面
                        dismissAlerts();
                        return;
                    }
                    if (!isSupported) {
                        showLockAlert(current);
                        return;
                    }
                    // 按锁的模式处理App
                    boolean show = false;
                    // The mode saved at the last unlock decides. The equality check only reassigns
                    // the same value.
                    int lockMode = Prefs.getInt("last_lock_mode", 100);
                    if (getLockMode() == lockMode) {
                        lockMode = getLockMode();
                    }
                    long unlockTimeValue = getUnlockTime(current);// 上次解锁时间
                    switch (lockMode) {
                        case 102:
                            // Example: the user leaves at 1,000,000 ms. A return at 1,200,000
                            // gives 200,000 < 300,000, so no alert; a return at 1,300,000 shows
                            // it. -1 is non-zero and far in the past, so it always shows.
                            show = unlockTimeValue != 0 && System.currentTimeMillis() - unlockTimeValue >= 300000L;
                            break;
                        case 101:
                            if (patternUnlocked.containsKey(current))
                                show = patternUnlocked.get(current);
                            // A missing entry leaves show false, so the alert appears.
                            show = !show;
                            break;
                        default:
                            // Shows for -1 or any leave time. Only 0, meaning still unlocked in
                            // front, or a missing entry skips the alert.
                            show = unlockTimeValue == -1 || unlockTimeValue > 0;
                            break;
                    }
                    if (show) {
                        showLockAlert(current);
                    } else {
                        dismissAlerts();
                    }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void addLockedApp(AppInfo2 appInfo2) {
        if (appInfo2 == null)
            return;
        String packageName = appInfo2.getPackageName();
        if (StringUtils.isBlank(packageName)) {
            return;
        }
        // Adding a package that is already locked does nothing.
        if (!lockedPackages.contains(packageName)) {
            if (pollingTimer != null) {
                pollingTimer.stop();
            }
            try {
                lockedPackages.add(packageName);
                // -1 locks the app the next time it reaches the front.
                unlockTimes.put(packageName, -1L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startPolling();
            for (AppInfo2 localAppInfo : appList) {
                if (TextUtils.equals(localAppInfo.getPackageName(), packageName)) {
                    localAppInfo.setSelected(true);
                }
            }
            saveLockedApps();
            saveUnlockTimes();
        }
    }

    public final long getUnlockTime(String pkgName) {
        // A package not in the map reads as 0, which modes 100 and 102 treat as not needing the
        // alert.
        return unlockTimes.containsKey(pkgName) ? unlockTimes.get(pkgName) : 0L;
    }

    @Override
    public void removeLockedApp(AppInfo2 appInfo2) {
        if (appInfo2 == null) {
            return;
        }
        String packageName = appInfo2.getPackageName();
        if (StringUtils.isBlank(packageName)) {// 判空
            return;
        }
        if (pollingTimer != null) {// 确保只启动一个定时器
            pollingTimer.stop();
        }
        try {
            // The timer is stopped while the collections change and restarted below. Removing an
            // unlocked package still restarts polling.
            lockedPackages.remove(packageName);
            unlockTimes.remove(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startPolling();
        for (AppInfo2 localAppInfo : appList) {
            if (TextUtils.equals(localAppInfo.getPackageName(), packageName)) {
                localAppInfo.setSelected(false);
            }
        }
        saveLockedApps();
        saveUnlockTimes();
    }

    public final void saveLockedApps() {
        taskExecutor.execute(() -> {
            try {
                // The list is copied when the task runs, so the saved JSON reflects lockedPackages
                // at that moment.
                JSONArray jsonArray = new JSONArray(lockedPackages);
                String time_list = jsonArray.toString();
                Prefs.putString("lock_app_list", time_list);
            } catch (Exception e) {
            }
        });
    }

    public final void showLockAlert(String pkgName) {
        // Each alert class is created lazily on first use and reused after that; DeviceCheck
        // decides which one is shown.
        if (DeviceCheck.isSupported()) {
            if (appLockAlertB == null) {
                appLockAlertB = new AppLockAlertB(context);
            }
            appLockAlertB.showForPackage(pkgName);
        } else {
            if (appLockAlert == null) {
                appLockAlert = new AppLockAlert(context);
            }
            appLockAlert.showForPackage(pkgName);
        }
    }

    @Override
    public void start() {
        // Loading runs on the executor, so polling can start before the lists are filled and see
        // empty ones at first.
        loadInstalledApps();
        startPolling();
        registerReceivers();
    }

    @Override
    public List<AppInfo2> getAppList() {
        // The live field is returned, not a copy.
        return appList;
    }

    @Override
    public List<String> getLockedPackageNames() {
        return lockedPackages;
    }

    @Override
    public int getLockMode() {
        return lockMode;
    }

    @Override
    public void setLockMode(int mode) {
        lockMode = mode;
        Prefs.putInt("lock_mode", mode);
    }

    @Override
    public int getLockedCount() {
        return lockedCount;
    }

    @Override
    public void setUnlockPatternVisible(boolean visible) {
        Prefs.putBoolean("unlock_pattern_visible", visible);
    }

    @Override
    public boolean isUnlockPatternVisible() {
        return Prefs.getBoolean("unlock_pattern_visible", true);
    }

    @Override
    public void setLockPassword(String password, int type) {
        // An empty or null password is ignored and the stored one is kept.
        if (TextUtils.isEmpty(password))
            return;
        Prefs.putString("lock_pwd_key", password);
        Prefs.putInt("lock_pwd_type_key", type);
    }

    @Override
    public int getLockPasswordType() {
        return Prefs.getInt("lock_pwd_type_key", 0);
    }

    @Override
    public String getLockPassword() {
        return Prefs.getString("lock_pwd_key", "");
    }

    @Override
    public void setShowSecretDialog(boolean show) {
        Prefs.putBoolean("show_secret_dialog", show);
    }

    @Override
    public boolean shouldShowSecretDialog() {
        // Once a security answer is saved, the dialog is never requested, whatever the stored flag
        // says.
        if (hasSecurityAnswer())
            return false;
        return Prefs.getBoolean("show_secret_dialog", true);
    }
}
