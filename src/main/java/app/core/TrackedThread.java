package app.core;

/**
 * Thread made through the thread-tracking tool: a plain named thread.
 */
public class TrackedThread extends Thread {

    public TrackedThread(Runnable runnable, String name) {
        super(runnable, name);
    }

    public static Thread setThreadName(Thread thread, String name) {
        thread.setName(name);
        return thread;
    }
}
