package app.core;

/**
 * The scheduler of periodic tasks, and the timers the screens poll with.
 */
public interface TaskScheduler {
    void start();

    static CountdownTimer createTimer() {
        return ServiceLocator2.getInstance().get(CountdownTimer.class);
    }
}
