/*
 * Runs tasks on a worker pool and forwards their completion and their messages to the main thread.
 * execute(TaskCallback) calls onRun on a pool thread and then posts a completion message;
 * postMessage wraps a caller's message so the main-thread handler can find its task. Both paths
 * share one handler, which tells them apart by the what code 4096, reserved for completion.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 启动任务或者消息时的分发器，默认创建了一个线程池，
 * 任务完成和消息回调会切换到主线程执行
 */
public class DefaultTaskDispatcher implements TaskExecutor {

    public ThreadPoolExecutor executor = null;
    public Handler handler = null;

    /**
     * 构造函数
     */
    public DefaultTaskDispatcher() {
        // Builds the pool and the handler up front, because execute and postMessage use them
        // without null checks.
        initialize();
    }

    @Override
    public void postMessage(TaskCallback task, Message msg) {
        if (msg != null) {
            // Messages already using the completion code are dropped, so they cannot be mistaken
            // for a task finishing.
            if (4096 != msg.what) {
                TaskMessage message = new TaskMessage();
                message.task = task;
                message.payload = msg.obj;
                // The original obj moves into the wrapper's payload, and the handler puts it back
                // before onMessage sees it.
                msg.obj = message;
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void execute(final TaskCallback task) {
        if (task == null)
            return;

        Runnable r = new Runnable() {
            @Override
            public void run() {
                task.onRun();
                Message msg = new Message();
                msg.what = 4096;
                TaskMessage message = new TaskMessage();
                message.task = task;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        };
        executor.execute(r);
    }

    @Override
    public void execute(Runnable r) {
        if (r == null)
            return;
        executor.execute(r);
    }

    public final void initialize() {
        int procCount = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are both twice the processor count; for example, 4 processors
        // give 8 threads.
        executor = new NamedThreadPool(procCount * 2, procCount * 2, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), "\u200bcm.lib.core.im.CMThreadPool", true);

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj == null) {
                    return;
                }
                // Every message reaching this handler carries a TaskMessage, because only this
                // class posts to it.
                TaskMessage taskMessage = (TaskMessage) msg.obj;
                if (4096 == msg.what) {
                    if (taskMessage.task != null) {
                        taskMessage.task.onComplete();
                    }
                } else {
                    TaskCallback task = taskMessage.task;
                    msg.obj = taskMessage.payload;
                    if (task != null) {
                        task.onMessage(msg);
                    }
                }
            }
        };
    }

    /**
     * 消息处理对象，用于处理线程执行完毕后切换到UI线程执行
     */
    public class TaskMessage {
        public TaskCallback task = null;
        public Object payload = null;
    }
}
