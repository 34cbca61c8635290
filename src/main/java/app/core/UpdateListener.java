package app.core;

/**
 * Result of an update check; status 1 means an update was found.
 */
public interface UpdateListener {
    void onUpdate(UpdateBean bean, int status);
}
