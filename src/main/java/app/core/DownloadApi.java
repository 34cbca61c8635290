package app.core;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * App update checker. No update server is configured, so a check reports nothing.
 */
public class DownloadApi {
    public final List<UpdateListener> listeners = new ArrayList<>();
    public long lastShown;

    public void setUpdateListener(Activity activity, UpdateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    public void checkUpdate(int from) {
        Log.d("DownloadApi", "checkUpdate " + from);
    }

    /** A type-2 update is offered at most once a day. */
    public boolean canUpdateNow() {
        return System.currentTimeMillis() - lastShown > 24 * 60 * 60 * 1000L;
    }

    public void markUpdateShown() {
        lastShown = System.currentTimeMillis();
    }
}
