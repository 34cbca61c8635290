/*
 * Checked exception with an optional message or cause.
 */
package app.core;

public final class SdkException extends Exception {
    public SdkException() {
    }

    public SdkException(String message) {
        super(message);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
