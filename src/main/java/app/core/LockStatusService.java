package app.core;

/**
 * Whether the lock may come up: screens that send the user to system settings switch it off meanwhile.
 */
public class LockStatusService {
    public boolean lockEnabled = true;

    public void setLockEnabled(boolean enabled) {
        lockEnabled = enabled;
    }

    public boolean isLockEnabled() {
        return lockEnabled;
    }
}
