package app.core;

/**
 * Listener of {@link NewUserConfig}; every callback is a no-op unless overridden.
 */
public class NewUserListener {
    public void onNewUserValueChange(boolean newUser) {
    }

    public void onShowDragLabelValueChange(boolean show) {
    }

    public void onStartAnim() {
    }
}
