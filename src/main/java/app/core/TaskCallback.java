package app.core;

import android.os.Message;

/**
 * Work for a TaskExecutor: onRun on a pool thread, then onComplete and onMessage on the main thread.
 */
public abstract class TaskCallback {
    public abstract void onRun();

    public void onComplete() {
    }

    public void onMessage(Message msg) {
    }
}
