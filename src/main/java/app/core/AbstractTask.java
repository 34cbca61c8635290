/*
 * Holds the shared state of a notification-backed task (id, title, start and end times, a numeric
 * state, dismissal flag and retry count) and routes state changes made through updateState,
 * applyState and start into the abstract onStateChanged hook that subclasses implement. post hands
 * a built notification to NotificationDispatcher, tagged with the task's id and current state.
 */
package app.core;

import android.app.Notification;

public abstract class AbstractTask {
    public int notificationId;
    public String title;
    public long startTime;
    public long endTime;
    public int state = 0;
    public Notification notification;
    public boolean dismissed;
    public int retryCount;
    public long creationTime;

    public AbstractTask(int id, String title) {
        this.notificationId = id;
        this.title = title;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    public void updateState(int state, ChannelException exception, boolean dismissed) {
        this.applyState(state, exception, dismissed, false);
    }

    /**
     * Calls onStateChanged only when the state really changes, unless always is true. For example,
     * applyState(2, e, false, false) on a task already in state 2 does nothing, while passing true
     * re-runs the hook with the same state.
     */
    public void applyState(int state, ChannelException exception, boolean dismissed, boolean always) {
        if (always || this.state != state) {
            this.state = state;
            this.onStateChanged(exception, dismissed);
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Unlike applyState, this sets state 4 and calls onStateChanged with no exception even when
     * the task is already in that state.
     */
    public void start(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.state = 4;
        this.onStateChanged(null, false);
    }

    public void post(Notification notification) {
        // A zero id or a null notification is skipped without error, and the dispatcher receives
        // the current state along with the notification.
        if (this.notificationId != 0 && notification != null) {
            NotificationDispatcher.getInstance().dispatch(this.notificationId, this.state, notification);
        }
    }

    public void copyFrom(TaskInfo info) {
        if (info != null) {
            this.notificationId = info.getId();
            this.title = info.getTitle();
        }
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getTitle() {
        return this.title;
    }

    public int getState() {
        return this.state;
    }

    public long getCreationTime() {
        // Stamped lazily, so the first call fixes the creation time rather than construction, and
        // later calls return that same value.
        if (this.creationTime == 0L) {
            this.creationTime = System.currentTimeMillis();
        }
        return this.creationTime;
    }

    public synchronized void incrementRetryCount() {
        this.retryCount++;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public boolean getDismissed() {
        return this.dismissed;
    }

    public abstract void onStateChanged(ChannelException exception, boolean dismissed);
}
