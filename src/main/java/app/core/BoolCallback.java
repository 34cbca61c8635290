/*
 * Callback that delivers one boolean result.
 */
package app.core;

public interface BoolCallback {
    void onResult(boolean result);
}
