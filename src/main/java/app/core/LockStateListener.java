package app.core;

/**
 * Told by LockController when an unlock succeeds or fails and when the app list is loaded.
 */
public interface LockStateListener {
    default void onLockStart() {
    }

    default void onUnlocked() {
    }

    default void onLockCancel() {
    }

    default void onDataChanged() {
    }

    default void onDismissRequired() {
    }

    default void onLockStateChanged() {
    }
}
