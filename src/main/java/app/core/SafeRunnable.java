/*
 * Runs a wrapped Runnable and discards any RuntimeException it throws; Errors still propagate.
 */
package app.core;

public class SafeRunnable implements Runnable {
    public final Runnable delegate;

    public SafeRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            this.delegate.run();
        } catch (RuntimeException e) {
        }
    }
}
