// Stand-in for the push SDK's tag sync (not on Maven Central): start only logs.
package app.core;

import android.util.Log;

public class PushSync {
    public void start() {
        Log.d("PushSync", "start");
    }
}
