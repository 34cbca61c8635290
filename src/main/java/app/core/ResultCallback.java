/*
 * Callback interface through which a Result is handed back to the caller.
 */
package app.core;

/**
 * 回调
 */
public interface ResultCallback {
    void onResult(Result result);
}
