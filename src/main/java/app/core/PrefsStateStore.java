package app.core;

/**
 * StateStore kept in Prefs: the times at which pull scenes were last served, and counters.
 */
public class PrefsStateStore implements StateStore {

    @Override
    public void putLong(String key, long value) {
        Prefs.putLong(key, value);
    }

    @Override
    public void removeKey(String key) {
        Prefs.get("app_prefs").edit().remove(key).apply();
    }

    @Override
    public void removeGroup(String group) {
        Prefs.get(group).edit().clear().apply();
    }

    @Override
    public int getIntValue(String key) {
        return Prefs.getInt(key, 0);
    }

    @Override
    public long getTimeValue(String key) {
        return getLong(key);
    }

    @Override
    public long getLong(String key) {
        return Prefs.getLong(key, 0);
    }

    @Override
    public void setVersion(int version) {
        Prefs.putInt("state_version", version);
    }

    @Override
    public int getVersion() {
        return Prefs.getInt("state_version", 0);
    }

    @Override
    public void setState(int state) {
        Prefs.putInt("state_state", state);
    }

    @Override
    public int getState() {
        return Prefs.getInt("state_state", 0);
    }

    @Override
    public void setCount(int count) {
        Prefs.putInt("state_count", count);
    }

    @Override
    public int getCount() {
        return Prefs.getInt("state_count", 0);
    }

    @Override
    public void putInt(String key, int value) {
        Prefs.putInt(key, value);
    }
}
