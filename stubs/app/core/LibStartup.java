// Stand-in for the startup modules of the maker's cm.lib framework (keep-alive, background jobs,
// overlay watcher, periodic task scheduler), a binary library not on Maven Central: each call only logs.
package app.core;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class LibStartup implements StartupComponent, BackgroundComponent, OverlayCallback, TaskScheduler {
    @Override
    public void init(Application application) {
        Log.d("LibStartup", "init");
    }

    @Override
    public void attach(Context context) {
        Log.d("LibStartup", "attach");
    }

    @Override
    public void start() {
        Log.d("LibStartup", "start");
    }
}
