/*
 * Forwards an object to the callback's post method with a zero delay.
 */
package app.core;

public final class AdEventHelper {
    public static void dispatch(AdCallback callback, Object o) {
        callback.post(o, 0L);
    }
}
