package app.core;

import android.os.Message;

public interface TaskExecutor {
    void execute(TaskCallback task);

    void execute(Runnable runnable);

    void postMessage(TaskCallback task, Message msg);

    default void run(TaskCallback task) { execute(task); }

    default void executeTask(TaskCallback task) { execute(task); }

    default void post(Runnable runnable) { execute(runnable); }
}
