package app.core;

/**
 * How often the news notification asks for news.
 */
public class ScheduleConfig {
    public long interval = 30 * 60 * 1000L;
    public boolean enabled = true;

    public long getInterval() {
        return interval;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
