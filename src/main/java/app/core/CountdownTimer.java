package app.core;

/**
 * A timer that calls back on the main thread after a delay, then every interval (0: once).
 */
public interface CountdownTimer {
    boolean start(long delayMillis, long intervalMillis, PollCallback callback);

    void stop();

    default boolean schedule(long delayMillis, long intervalMillis, PollCallback callback) { return start(delayMillis, intervalMillis, callback); }

    default boolean startCountdown(long delayMillis, long intervalMillis, PollCallback callback) { return start(delayMillis, intervalMillis, callback); }

    default boolean startTimer(long delayMillis, long intervalMillis, PollCallback callback) { return start(delayMillis, intervalMillis, callback); }

    default boolean scheduleRepeating(long delayMillis, long intervalMillis, PollCallback callback) { return start(delayMillis, intervalMillis, callback); }
}
