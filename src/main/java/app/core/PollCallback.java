package app.core;

public interface PollCallback {
    void onTick(long tickMillis);
}
