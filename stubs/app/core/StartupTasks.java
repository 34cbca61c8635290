// Stand-in for the outside framework's start-up tasks, which ApiConfig runs in the main process; that
// binary framework can't be had here, so there is nothing to run.
package app.core;

import android.app.Application;

public final class StartupTasks {
    public static void run(Application application) {
    }
}
