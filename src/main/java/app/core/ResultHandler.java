package app.core;

import android.util.Log;

/**
 * Receives Home's activity result for request 1000.
 */
public class ResultHandler {
    public void handleResult() {
        Log.d("ResultHandler", "handleResult");
    }
}
