// Stand-in for the push SDK's client (not on Maven Central): init only logs.
package app.core;

import android.util.Log;

public class JpService {
    public void init() {
        Log.d("JpService", "init");
    }
}
