package app.core;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * The app lock: password, locked apps, lock mode, and the polling that puts the lock over a locked app.
 */
public interface LockController {
    void start();

    void startPolling();

    boolean hasLockPrerequisites();

    void unlockApp(String packageName);

    void onUnlockSuccess(String packageName);

    void onUnlockFailed();

    List<AppInfo2> getAppList();

    List<String> getLockedPackageNames();

    int getLockedCount();

    void addLockedApp(AppInfo2 appInfo);

    void removeLockedApp(AppInfo2 appInfo);

    int getLockMode();

    void setLockMode(int mode);

    void setUnlockPatternVisible(boolean visible);

    boolean isUnlockPatternVisible();

    void setLockPassword(String password, int type);

    String getLockPassword();

    int getLockPasswordType();

    boolean hasSecurityAnswer();

    void setShowSecretDialog(boolean show);

    boolean shouldShowSecretDialog();

    void addListener(LifecycleOwner owner, LockStateListener listener);

    void removeListener(LockStateListener listener);

    // Other names the callers use for the members above.
    default String getPassword() { return getLockPassword(); }

    default String getSavedQuestion() { return getLockPassword(); }

    default int getPasswordType() { return getLockPasswordType(); }

    default int getLockType() { return getLockPasswordType(); }

    default void setPassword(String password, int type) { setLockPassword(password, type); }

    default boolean isPatternVisible() { return isUnlockPatternVisible(); }

    default boolean isPatternEnabled() { return isUnlockPatternVisible(); }

    default void setPatternEnabled(boolean enabled) { setUnlockPatternVisible(enabled); }

    default void saveLockMode(int mode) { setLockMode(mode); }

    default boolean hasSecretGuard() { return hasSecurityAnswer(); }

    default boolean isSecretGuardSet() { return hasSecurityAnswer(); }

    default boolean isSecretEnabled() { return shouldShowSecretDialog(); }

    default void setRemindEnabled(boolean enabled) { setShowSecretDialog(enabled); }

    default List<AppInfo2> getAllApps() { return getAppList(); }

    default List<AppInfo2> getInstalledApps() { return getAppList(); }

    default List<String> getLockedAppList() { return getLockedPackageNames(); }

    default int getLockCount() { return getLockedCount(); }

    default void selectApp(AppInfo2 appInfo) { addLockedApp(appInfo); }

    default void unselectApp(AppInfo2 appInfo) { removeLockedApp(appInfo); }

    default void refreshLockState() { startPolling(); }

    default void markLockEnabled() { startPolling(); }

    default void markPermissionDone() { onUnlockFailed(); }

    default void onSecretVerified(String packageName) { onUnlockSuccess(packageName); }

    default boolean isAppLockEnabled() { return hasLockPrerequisites(); }

    default void registerListener(LifecycleOwner owner, LockStateListener listener) { addListener(owner, listener); }

    default void addLockListener(LockStateListener listener, LifecycleOwner owner) { addListener(owner, listener); }
}
