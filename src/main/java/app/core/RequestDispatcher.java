/*
 * Sends one task event to every registered listener, choosing the callback from a numeric type
 * code. A copy of the listener array is taken under the array's own lock, and the callbacks run on
 * that copy outside the lock. Any Throwable, including one from a listener, is caught and printed.
 */
package app.core;

import android.util.SparseArray;

public class RequestDispatcher {

    /**
     * Does nothing when enabled is false or the array is null or empty. Codes -5 and -2 both map
     * to onRetry; 11 and -7 reach only listeners that implement the matching subinterface; codes
     * without a case, such as 3, are ignored.
     */
    public static void dispatchToListeners(int type, final SparseArray<ResultListener> reporters, boolean enabled, final TaskInfo taskInfo, final ChannelException error) {
        try {
            if (!enabled) {
                return;
            }
            if (reporters != null && reporters.size() > 0) {
                SparseArray<ResultListener> runnableHandlers;
                synchronized (reporters) {
                    // Cloning inside the lock means that registrations changed during delivery, by
                    // code that locks the same array, do not disturb this loop, and listeners are
                    // never called while the lock is held.
                    runnableHandlers = reporters.clone();
                }

                for (int i = 0; i < runnableHandlers.size(); i++) {

                    // Looking up keyAt(i) returns the i-th value of the copy; null values are
                    // skipped.
                    final ResultListener runnable = runnableHandlers.get(runnableHandlers.keyAt(i));

                    if (runnable != null) {

                        switch (type) {
                            case 1:
                                runnable.onWait(taskInfo);
                                break;
                            case 2:
                                runnable.onStart(taskInfo);
                                break;
                            case 4:
                                runnable.onPause(taskInfo);
                                break;
                            case 5:
                                runnable.onRetryError(taskInfo, error);
                                break;
                            case 6:
                                runnable.onSkip(taskInfo);
                                break;
                            case 7:
                                runnable.onFinish(taskInfo, error);
                                break;
                            case 11:
                                // Result events reach only ResultCallbacks listeners; other
                                // listeners ignore code 11.
                                if (runnable instanceof ResultCallbacks) {
                                    ((ResultCallbacks) runnable).onResult(taskInfo);
                                }
                                break;
                            case -7:
                                // Progress goes only to ProgressListener implementations.
                                if (runnable instanceof ProgressListener) {
                                    ((ProgressListener) runnable).onProgress(taskInfo);
                                }
                                break;
                            case -6:
                                runnable.onStop(taskInfo);
                                break;
                            // Both codes lead to the same retry callback.
                            case -5:
                            case -2:
                                runnable.onRetry(taskInfo);
                                break;
                            case -4:
                                runnable.onCancel(taskInfo);
                                break;
                            case -3:
                                runnable.onSuccess(taskInfo);
                                break;
                            case -1:
                                runnable.onFailure(taskInfo, error);
                                break;
                            default:
                                break;
                        }

                    }
                }
            }

        } catch (Throwable e) {
            // Because the catch is outside the loop, a listener that throws stops delivery to the
            // listeners after it, and the exception is not passed to the caller.
            e.printStackTrace();
        }
    }
}
