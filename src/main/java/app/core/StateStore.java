/*
 * Key-value state storage contract with long and int entries, removal by key or by group, and
 * separate version, state and count values; it extends ViewLifecycle.
 */
package app.core;

/**
 * 键值状态存储接口
 */

public interface StateStore extends ViewLifecycle {
    void putLong(String key, long value);

    void removeKey(String key);

    void removeGroup(String group);

    int getIntValue(String key);

    long getTimeValue(String key);

    long getLong(String key);

    void setVersion(int version);

    int getVersion();

    void setState(int state);

    int getState();

    void setCount(int count);

    int getCount();

    void putInt(String key, int value);
}
