package app.core;

import android.app.Application;

/**
 * A component that ApiConfig starts with the application, in the main process.
 */
public interface StartupComponent {
    void init(Application application);
}
