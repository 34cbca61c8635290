// Stand-in for the keep-alive SDK's background jobs (maker's binary library, not on Maven Central): start only logs.
package app.core;

import android.util.Log;

public class BackgroundTasks {
    public void start() {
        Log.d("BackgroundTasks", "start");
    }
}
