package app.core;

import android.app.Application;

/**
 * Background work that ApiConfig starts with the application, in the main process.
 */
public interface BackgroundComponent {
    void init(Application application);
}
