/*
 * Converts task callbacks between local interfaces and binder (AIDL) interfaces so a task can
 * cross a process boundary in both directions. Every converter returns null for null input;
 * otherwise it wraps the given object in an anonymous adapter that forwards each call. Adapters
 * that wrap a binder interface catch RemoteException and print it, and where a value is due they
 * return a fixed fallback such as false, 0, an empty string or null. The one exception is the
 * error-handler adapter, which rethrows. toRemoteTask exposes a LocalTask as a stub, and
 * toLocalTask rebuilds a LocalTask from such a stub by pulling each callback through its getters
 * and converting it back with the matching method here.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AidlAdapters {

    /**
     * Bound to the main looper when the class is initialised; toRemoteListener posts events to it
     * when inUiThread is set. Being public and non-final, it can be reassigned, and getMainHandler
     * returns whatever is current at the time of each post.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Wraps a binder filter as a local FilterCallback. The local StringListCallback is wrapped as
     * a RemoteStringList stub so the remote side can call isAccepted and accept back into this
     * process while it filters. A failed binder call returns false.
     */
    public static FilterCallback toLocalFilter(final RemoteFilterCallback callback) {
        if (callback == null) {
            return null;
        }
        FilterCallback filterCallback = new FilterCallback() {
            @Override
            public boolean filter(StringListCallback stringList) {
                try {
                    // toRemoteStringList builds a new stub on every filter call, so nothing is
                    // shared between calls.
                    return callback.filter(toRemoteStringList(stringList));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
        return filterCallback;
    }

    /**
     * Forwards getValue across binder; a failed call reads as false, which the caller cannot tell
     * apart from a real false.
     */
    public static BooleanCallback toLocalBooleanSource(final RemoteBooleanSource source) {
        if (source == null) {
            return null;
        }
        return new BooleanCallback() {
            @Override
            public boolean getValue() {
                try {
                    return source.getValue();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
    }

    /**
     * Builds a JsonSupplier rather than a plain JsonCallback so getIntArray stays reachable:
     * toRemoteJsonCallback answers getIntArray only for a JsonSupplier, so a source that crosses
     * back keeps that method working.
     */
    public static JsonCallback toLocalJsonSource(final RemoteJsonSource source) {
        if (source == null) {
            return null;
        }
        return new JsonSupplier() {
            @Override
            public void onJson(JSONObject json) {
                // A null object is dropped instead of sent; on the receiving stub, empty text is
                // ignored as well, so nothing empty reaches the far callback.
                if (json == null) {
                    return;
                }
                try {
                    // JSON travels as its string form and is parsed back into a JSONObject by the
                    // stub that toRemoteJsonCallback builds.
                    source.onJson(json.toString());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getText() {
                try {
                    return source.getText();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // On failure the text falls back to an empty string, while getIntArray below falls
                // back to null.
                return "";
            }

            @Override
            public int[] getIntArray() {
                try {
                    return source.getIntArray();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
    }

    /**
     * Forwards the long unchanged and returns the remote int, or 0 if the call fails.
     */
    public static LongToIntFunction toLocalLongToInt(final RemoteLongToInt source) {
        if (source == null) {
            return null;
        }
        return new LongToIntFunction() {
            @Override
            public int apply(long value) {
                try {
                    return source.apply(value);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        };
    }

    /**
     * Forwards both ints unchanged and returns the remote long, or 0 if the call fails.
     */
    public static IntPairToLong toLocalIntPairToLong(final RemoteIntPairToLong source) {
        if (source == null) {
            return null;
        }
        return new IntPairToLong() {

            @Override
            public long apply(int first, int second) {
                try {
                    return source.apply(first, second);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        };
    }

    /**
     * Rebuilds a LocalTask from a binder task by fetching each callback through the task's getters
     * and converting it with the matching converter here. Each getter is a separate binder call,
     * and the steps run one after another. A RemoteException from any of them abandons the partly
     * built task and returns null rather than a task with only some callbacks set.
     */
    public static LocalTask toLocalTask(final RemoteTask task) {
        if (task == null)
            return null;
        try {
            // TaskInfo is passed to the constructor as delivered; everything else is attached by
            // setters afterwards, so the task must exist first.
            final LocalTask localTask = new LocalTask(task.getTaskInfo());
            localTask.setLongToInt(toLocalLongToInt(task.getLongToInt()));
            // Callback and Policy arrive as binder types, and toRemoteCallback and toRemotePolicy
            // are the converters here that accept those types and return the local ones.
            localTask.setCallback(toRemoteCallback(task.getCallback()));
            localTask.setBooleanCallback(toLocalBooleanSource(task.getBooleanSource()));
            localTask.setTaskFinishCallback(toLocalTaskFinish(task.getTaskFinish()));
            localTask.setJsonCallback(toLocalJsonSource(task.getJsonSource()));
            localTask.setFilterCallback(toLocalFilter(task.getFilterCallback()));
            localTask.setTimeoutCallback(toLocalTimeoutCallback(task.getTimeoutCallback()));
            localTask.setUriProvider(toLocalUriProvider(task.getUriProvider()));
            localTask.setPolicy(toRemotePolicy(task.getPolicy()));
            localTask.setIntPairToLong(toLocalIntPairToLong(task.getIntPairToLong()));
            // Each single listener is keyed by its remote getId(). On the other side this is
            // the local listener's hashCode.
            RemoteResultListener mainListener = task.getListener(ProcessType.MAIN.ordinal());
            // A missing single listener leaves its setter uncalled rather than passing null, so
            // whatever the task holds by default stays in place.
            if (mainListener != null)
                localTask.setMainListener(mainListener.getId(), toLocalResultListener(mainListener));
            RemoteResultListener subListener = task.getListener(ProcessType.SUB.ordinal());
            if (subListener != null)
                localTask.setSubListener(subListener.getId(), toLocalResultListener(subListener));
            RemoteResultListener notifListener = task.getListener(ProcessType.NOTIFICATION.ordinal());
            if (notifListener != null) {
                localTask.setNotificationListener(notifListener.getId(), toLocalResultListener(notifListener));
            }
            // Besides the single listener per process type, each type also has an indexed list;
            // each list is copied into a SparseArray keyed by listener id.
            addRemoteCallbacks(localTask, task, ProcessType.MAIN);
            addRemoteCallbacks(localTask, task, ProcessType.SUB);
            addRemoteCallbacks(localTask, task, ProcessType.NOTIFICATION);
            // Error handlers are added last, appended in the remote index order with null entries
            // skipped.
            addRemoteInterceptors(localTask, task);
            return localTask;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Exposes a LocalTask as a binder stub. Nothing is converted up front: every getter converts
     * the task's current value when called, so a caller sees later changes, gets a new wrapper on
     * each call, and receives null for an unset field.
     */
    public static RemoteTask toRemoteTask(final LocalTask task) {
        if (task == null) {
            return null;
        }
        return new RemoteTask.Stub() {
            @Override
            public TaskInfo getTaskInfo() throws RemoteException {
                return task.getTaskInfo();
            }

            @Override
            public RemoteLongToInt getLongToInt() throws RemoteException {
                return toRemoteLongToInt(task.getLongToInt());
            }

            @Override
            public Callback getCallback() throws RemoteException {
                // toLocalCallback and toLocalPolicy are the converters here that produce binder
                // stubs, which these two getters must return.
                return toLocalCallback(task.getCallback());
            }

            @Override
            public RemotePolicy getPolicy() throws RemoteException {
                return toLocalPolicy(task.getPolicy());
            }

            @Override
            public RemoteBooleanSource getBooleanSource() throws RemoteException {
                return toRemoteBooleanCallback(task.getBooleanCallback());
            }

            @Override
            public RemoteTaskFinish getTaskFinish() throws RemoteException {
                return toRemoteTaskFinish(task.getTaskFinishCallback());
            }

            @Override
            public RemoteFilterCallback getFilterCallback() throws RemoteException {
                return toRemoteFilterCallback(task.getFilterCallback());
            }

            @Override
            public RemoteIntPairToLong getIntPairToLong() throws RemoteException {
                return toRemoteIntPairToLong(task.getIntPairToLong());
            }

            @Override
            public RemoteTimeoutCallback getTimeoutCallback() throws RemoteException {
                return toRemoteTimeoutCallback(task.getTimeoutCallback());
            }

            @Override
            public RemoteJsonSource getJsonSource() throws RemoteException {
                return toRemoteJsonCallback(task.getJsonCallback());
            }

            @Override
            public RemoteUriProvider getUriProvider() throws RemoteException {
                return toRemoteUriProvider(task.getUriProvider());
            }

            @Override
            public int getErrorCallbackCount() throws RemoteException {
                // Counts all error handlers; getErrorCallback below is expected to receive an
                // index below this count.
                return task.getErrorHandlers().size();
            }

            @Override
            public int getListenerCount(int processType) throws RemoteException {
                // The int is a ProcessType ordinal sent by the other side and is mapped back
                // through IpcUtils.toProcessType.
                final ProcessType pt = IpcUtils.toProcessType(processType);
                return task.getListenerCount(pt);
            }

            @Override
            public RemoteResultListener getListener(int pt) throws RemoteException {
                ProcessType processType = IpcUtils.toProcessType(pt);
                // inUiThread is true for any value other than SUB.ordinal(). With pt equal to
                // MAIN.ordinal() or NOTIFICATION.ordinal(), the listener's events are posted to
                // the main thread; with SUB.ordinal() they run on the binder thread that delivers
                // them.
                return toRemoteListener(task.getListener(processType), pt != ProcessType.SUB.ordinal());
            }

            @Override
            public ErrorCallback getErrorCallback(int pt) throws RemoteException {
                // The argument named pt is passed straight to getErrorHandler as an index;
                // addRemoteInterceptors calls this with its loop index, from 0 to
                // getErrorCallbackCount() - 1.
                return toRemoteErrorCallback(task.getErrorHandler(pt));
            }

            @Override
            public RemoteResultListener getListenerAt(int pt, int index) throws RemoteException {
                ProcessType processType = IpcUtils.toProcessType(pt);
                // Same thread rule as getListener, applied to the index-th listener of the given
                // type.
                return toRemoteListener(task.getListenerAt(processType, index), pt != ProcessType.SUB.ordinal());
            }
        };
    }

    /**
     * Copies every non-null remote error callback into the local task as an ErrorHandler, in index
     * order. A RemoteException from any step is not caught here and reaches toLocalTask, which
     * then gives up on the whole task.
     */
    public static void addRemoteInterceptors(LocalTask localTask, RemoteTask remoteTask) throws RemoteException {
        // The count is fetched over binder again on every loop test, one extra binder call per
        // iteration.
        for (int i = 0; i < remoteTask.getErrorCallbackCount(); i++) {
            ErrorCallback callback = remoteTask.getErrorCallback(i);
            if (callback != null) {
                localTask.addErrorHandler(toLocalErrorCallback(callback));
            }
        }
    }

    /**
     * Collects the remote listeners of one process type into a SparseArray keyed by getId(), then
     * hands the whole array to the task in a single setListeners call, even when it is empty.
     */
    public static void addRemoteCallbacks(LocalTask localTask, RemoteTask remoteTask, final ProcessType processType) throws RemoteException {
        SparseArray<ResultListener> callbacks = new SparseArray<>();
        for (int i = 0; i < remoteTask.getListenerCount(processType.ordinal()); i++) {
            RemoteResultListener callback = remoteTask.getListenerAt(processType.ordinal(), i);
            if (callback != null) {
                // put replaces an existing key, so two remote listeners reporting the same id
                // leave only the later one. For example, ids 7, 9, 7 at indices 0 to 2 give two
                // entries, with the listener at index 2 kept under 7.
                callbacks.put(callback.getId(), toLocalResultListener(callback));
            }
        }
        localTask.setListeners(callbacks, processType);
    }

    /**
     * The posting branches in toRemoteListener read the handler through this accessor at the
     * moment each event arrives.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Adapts a binder listener as ResultCallbacks rather than a plain ResultListener so that
     * onAdded exists; toRemoteListener forwards onAdded only to ResultCallbacks instances. Each
     * event is forwarded with its arguments as given. A failed delivery is printed and dropped,
     * and no exception reaches the caller.
     */
    public static ResultListener toLocalResultListener(final RemoteResultListener listener) {
        if (listener == null) {
            return null;
        }
        return new ResultCallbacks() {
            @Override
            public void onAdded(TaskInfo taskInfo) {
                try {
                    listener.onAdded(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(TaskInfo taskInfo) {
                try {
                    listener.onStart(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(TaskInfo taskInfo, ChannelException exception) {
                try {
                    listener.onFailure(taskInfo, exception);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause(TaskInfo taskInfo) {
                try {
                    listener.onPause(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResume(TaskInfo taskInfo) {
                try {
                    listener.onResume(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(TaskInfo taskInfo) {
                try {
                    listener.onCancel(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(TaskInfo taskInfo) {
                try {
                    listener.onSuccess(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetry(TaskInfo taskInfo, ChannelException exception) {
                try {
                    listener.onRetry(taskInfo, exception);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPending(TaskInfo taskInfo) {
                try {
                    listener.onPending(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(TaskInfo taskInfo) {
                try {
                    listener.onProgress(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(TaskInfo taskInfo) {
                try {
                    listener.onComplete(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(TaskInfo taskInfo, ChannelException exception) {
                try {
                    listener.onError(taskInfo, exception);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Wraps a RemoteCallback in a Callback binder stub that forwards all three calls directly;
     * exceptions from the wrapped object are not caught here.
     */
    public static Callback toLocalCallback(final RemoteCallback callback) {
        if (callback == null) {
            return null;
        }
        return new Callback.Stub() {
            @Override
            public boolean isAllowed(boolean isPrefetchMode) throws RemoteException {
                return callback.isAllowed(isPrefetchMode);
            }

            @Override
            public void report(int errorCode, TaskInfo info, String message, String clzName) throws RemoteException {
                callback.report(errorCode, info, message, clzName);
            }

            @Override
            public String getName() throws RemoteException {
                return callback.getName();
            }
        };
    }

    /**
     * Adapter over a Callback binder. When a call fails, isAllowed reads false, getName reads
     * null, and report is dropped.
     */
    public static RemoteCallback toRemoteCallback(final Callback callback) {
        if (callback == null) {
            return null;
        }

        return new RemoteCallback() {
            @Override
            public boolean isAllowed(boolean isPrefetchMode) {
                try {
                    return callback.isAllowed(isPrefetchMode);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void report(int errorCode, TaskInfo info, String message, String clzName) {
                try {
                    callback.report(errorCode, info, message, clzName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getName() {
                try {
                    return callback.getName();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
    }

    /**
     * Wraps a Policy in a RemotePolicy stub that forwards each check directly.
     */
    public static RemotePolicy toLocalPolicy(final Policy policy) {
        if (policy == null) {
            return null;
        }
        return new RemotePolicy.Stub() {

            @Override
            public boolean canStart(TaskInfo taskInfo) throws RemoteException {
                return policy.canStart(taskInfo);
            }

            @Override
            public boolean canRun(TaskInfo taskInfo) throws RemoteException {
                return policy.canRun(taskInfo);
            }

            @Override
            public boolean canStop(TaskInfo taskInfo) throws RemoteException {
                return policy.canStop(taskInfo);
            }
        };
    }

    /**
     * Adapter over a RemotePolicy binder. When a call fails, each check answers false, for start,
     * run and stop alike.
     */
    public static Policy toRemotePolicy(final RemotePolicy policy) {
        if (policy == null) {
            return null;
        }
        return new Policy() {
            @Override
            public boolean canStart(TaskInfo taskInfo) {
                try {
                    return policy.canStart(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean canRun(TaskInfo taskInfo) {
                try {
                    return policy.canRun(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean canStop(TaskInfo taskInfo) {
                try {
                    return policy.canStop(taskInfo);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
    }

    /**
     * Stub that forwards both ints to the local function and returns its long.
     */
    public static RemoteIntPairToLong toRemoteIntPairToLong(final IntPairToLong pair) {
        if (pair == null) {
            return null;
        }
        return new RemoteIntPairToLong.Stub() {
            @Override
            public long apply(int first, int second) throws RemoteException {
                return pair.apply(first, second);
            }
        };
    }

    /**
     * Stub whose accept forwards to the local callback without catching anything.
     */
    public static RemoteVoidIntCallback toRemoteVoidIntCallback(final VoidIntCallback callback) {
        if (callback == null) {
            return null;
        }
        return new RemoteVoidIntCallback.Stub() {
            @Override
            public void accept(int first, int second) {
                callback.accept(first, second);
            }
        };
    }

    /**
     * Local adapter over the binder callback; if the call fails, the error is printed and the two
     * values are not delivered.
     */
    public static VoidIntCallback toLocalVoidIntCallback(final RemoteVoidIntCallback callback) {
        if (callback == null) {
            return null;
        }
        return new VoidIntCallback() {
            @Override
            public void accept(int first, int second) {
                try {
                    callback.accept(first, second);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Stub that forwards the long to the local function and returns its int.
     */
    public static RemoteLongToInt toRemoteLongToInt(final LongToIntFunction callback) {
        if (callback == null) {
            return null;
        }
        return new RemoteLongToInt.Stub() {
            @Override
            public int apply(long value) throws RemoteException {
                return callback.apply(value);
            }
        };
    }

    /**
     * Forwards the finish event to the local callback as given, including a null exception.
     */
    public static RemoteTaskFinish toRemoteTaskFinish(final TaskFinishCallback callback) {
        if (callback == null) {
            return null;
        }
        return new RemoteTaskFinish.Stub() {
            @Override
            public void onFinish(TaskInfo taskInfo, ChannelException exception, int prefetchWeight) throws RemoteException {
                callback.onFinish(taskInfo, exception, prefetchWeight);
            }
        };
    }

    /**
     * Returns whatever Uri the local provider gives, null included.
     */
    public static RemoteUriProvider toRemoteUriProvider(final UriProvider uriProvider) {
        if (uriProvider == null) {
            return null;
        }
        return new RemoteUriProvider.Stub() {
            @Override
            public android.net.Uri getUri(String taskKey, String extra) throws RemoteException {
                return uriProvider.getUri(taskKey, extra);
            }
        };
    }

    /**
     * Stub that returns the local callback's value directly.
     */
    public static RemoteBooleanSource toRemoteBooleanCallback(final BooleanCallback callback) {
        if (callback == null) {
            return null;
        }
        return new RemoteBooleanSource.Stub() {
            @Override
            public boolean getValue() throws RemoteException {
                return callback.getValue();
            }
        };
    }

    // When inUiThread is set, each event is posted to the main thread instead of being delivered on the binder thread.
    public static RemoteResultListener toRemoteListener(final ResultListener listener, final boolean inUiThread) {
        if (listener == null) {
            return null;
        }
        // Each event method has the same shape. Either it posts a Runnable holding the arguments
        // to the main handler and returns at once, or it calls the listener directly on the binder
        // thread. Posted events run on the main thread in the order they were posted, after the
        // binder call has already returned.
        return new RemoteResultListener.Stub() {
            @Override
            public void onPause(final TaskInfo taskInfo) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPause(taskInfo);
                        }
                    });
                    return;
                }
                listener.onPause(taskInfo);
            }

            @Override
            public void onSuccess(final TaskInfo taskInfo) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(taskInfo);
                        }
                    });
                    return;
                }
                listener.onSuccess(taskInfo);
            }

            @Override
            public void onComplete(final TaskInfo taskInfo) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(taskInfo);
                        }
                    });
                    return;
                }
                listener.onComplete(taskInfo);
            }

            @Override
            public void onAdded(final TaskInfo taskInfo) throws RemoteException {
                // Only ResultCallbacks receive this event; other listeners ignore it.
                if (listener instanceof ResultCallbacks) {
                    if (inUiThread) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ((ResultCallbacks) listener).onAdded(taskInfo);
                            }
                        });
                    } else {
                        ((ResultCallbacks) listener).onAdded(taskInfo);
                    }
                }
            }

            @Override
            public void onRetry(final TaskInfo taskInfo, final ChannelException exception) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRetry(taskInfo, exception);
                        }
                    });
                    return;
                }
                listener.onRetry(taskInfo, exception);
            }

            @Override
            public void onFailure(final TaskInfo taskInfo, final ChannelException exception) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(taskInfo, exception);
                        }
                    });
                    return;
                }
                listener.onFailure(taskInfo, exception);
            }

            @Override
            public void onError(final TaskInfo taskInfo, final ChannelException exception) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(taskInfo, exception);
                        }
                    });
                    return;
                }
                listener.onError(taskInfo, exception);
            }

            @Override
            public void onCancel(final TaskInfo taskInfo) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancel(taskInfo);
                        }
                    });
                    return;
                }
                listener.onCancel(taskInfo);
            }

            @Override
            public void onResume(final TaskInfo taskInfo) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResume(taskInfo);
                        }
                    });
                    return;
                }
                listener.onResume(taskInfo);
            }

            @Override
            public void onPending(final TaskInfo taskInfo) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPending(taskInfo);
                        }
                    });
                    return;
                }
                listener.onPending(taskInfo);
            }

            @Override
            public void onStart(final TaskInfo taskInfo) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStart(taskInfo);
                        }
                    });
                    return;
                }
                listener.onStart(taskInfo);
            }

            @Override
            public void onProgress(final TaskInfo taskInfo) throws RemoteException {
                if (inUiThread) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(taskInfo);
                        }
                    });
                    return;
                }
                listener.onProgress(taskInfo);
            }

            @Override
            public int getId() throws RemoteException {
                // The id is the local listener's hashCode, so wrapping the same listener twice
                // gives stubs with the same id while that hashCode stays stable;
                // addRemoteCallbacks and toLocalTask use this id as the key.
                return listener.hashCode();
            }
        };
    }

    /**
     * Receives JSON as text and parses it back into a JSONObject before calling the local
     * callback.
     */
    public static RemoteJsonSource toRemoteJsonCallback(final JsonCallback callback) {
        if (callback == null) {
            return null;
        }
        return new RemoteJsonSource.Stub() {
            @Override
            public void onJson(String jsonOfPost) throws RemoteException {
                // Null or empty text is ignored, so the local callback is not called for it.
                if (TextUtils.isEmpty(jsonOfPost)) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(jsonOfPost);
                    callback.onJson(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int[] getIntArray() throws RemoteException {
                // Only a JsonSupplier has getIntArray; for any other JsonCallback the remote side
                // gets null.
                if (callback instanceof JsonSupplier) {
                    return ((JsonSupplier) callback).getIntArray();
                }
                return null;
            }

            @Override
            public String getText() throws RemoteException {
                return callback.getText();
            }
        };
    }

    /**
     * ChannelException is checked, and the stub's handle can only declare RemoteException. A
     * handler failure is therefore rethrown as an IllegalArgumentException that carries the
     * ChannelException as its cause.
     */
    public static ErrorCallback toRemoteErrorCallback(final ErrorHandler handler) {
        if (handler == null) {
            return null;
        }
        return new ErrorCallback.Stub() {
            @Override
            public void handle(TaskInfo info) throws RemoteException {
                try {
                    handler.handle(info);
                } catch (ChannelException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public boolean canHandle(TaskInfo info) throws RemoteException {
                return handler.canHandle(info);
            }
        };
    }

    /**
     * Adapts a binder error callback. handle turns a RemoteException into a ChannelException with
     * code 1008, so the local caller receives it through the same checked path as a handler
     * failure. canHandle reports false when the call fails.
     */
    public static ErrorHandler toLocalErrorCallback(final ErrorCallback callback) {
        if (callback == null) {
            return null;
        }
        return new ErrorHandler() {

            @Override
            public void handle(TaskInfo info) throws ChannelException {
                try {
                    callback.handle(info);
                } catch (RemoteException e) {
                    throw new ChannelException(1008, e);
                }
            }

            @Override
            public boolean canHandle(TaskInfo info) {
                try {
                    return callback.canHandle(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
    }

    /**
     * Drops finish events with a null taskInfo before they reach binder; the exception may be null
     * and is passed as given.
     */
    public static TaskFinishCallback toLocalTaskFinish(final RemoteTaskFinish callback) {
        if (callback == null) {
            return null;
        }
        return new TaskFinishCallback() {
            @Override
            public void onFinish(TaskInfo taskInfo, ChannelException exception, int prefetchWeight) {
                if (taskInfo == null)
                    return;
                try {
                    callback.onFinish(taskInfo, exception, prefetchWeight);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Stub whose run calls the local callback on whichever thread the binder call arrives on.
     */
    public static RemoteRunnable toRemoteRunnable(final RunnableCallback callback) {
        if (callback == null) {
            return null;
        }
        return new RemoteRunnable.Stub() {
            @Override
            public void run() throws RemoteException {
                callback.run();
            }
        };
    }

    /**
     * Timeout calls carry a runnable the other way: the incoming RemoteRunnable is wrapped locally
     * with toLocalRunnable. When the local callback runs it, the call goes back through binder to
     * the side that supplied it.
     */
    public static RemoteTimeoutCallback toRemoteTimeoutCallback(final TimeoutCallback callback) {
        if (callback == null) {
            return null;
        }
        return new RemoteTimeoutCallback.Stub() {
            @Override
            public boolean onTimeout(long timeoutMs, long realCostMs, RemoteRunnable runnable) throws RemoteException {
                return callback.onTimeout(timeoutMs, realCostMs, toLocalRunnable(runnable));
            }
        };
    }

    /**
     * A failed run is printed and swallowed, so the caller cannot tell whether the remote side ran
     * it.
     */
    public static RunnableCallback toLocalRunnable(final RemoteRunnable runnable) {
        if (runnable == null) {
            return null;
        }
        return new RunnableCallback() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Mirror of toRemoteTimeoutCallback: the local RunnableCallback is wrapped as a RemoteRunnable
     * stub so the remote callback can run it. A failed call answers false.
     */
    public static TimeoutCallback toLocalTimeoutCallback(final RemoteTimeoutCallback callback) {
        if (callback == null) {
            return null;
        }
        return new TimeoutCallback() {
            @Override
            public boolean onTimeout(long timeoutMs, long realCostMs, RunnableCallback cb) {
                try {
                    return callback.onTimeout(timeoutMs, realCostMs, toRemoteRunnable(cb));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
    }

    /**
     * Returns null when the binder call fails, the same result as a provider that has no Uri.
     */
    public static UriProvider toLocalUriProvider(final RemoteUriProvider provider) {
        if (provider == null) {
            return null;
        }
        return new UriProvider() {
            @Override
            public android.net.Uri getUri(String taskKey, String extra) {

                try {
                    return provider.getUri(taskKey, extra);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
    }

    /**
     * Stub that hands the list given to accept straight to the local callback and returns its
     * isAccepted answer.
     */
    public static RemoteStringList toRemoteStringList(final StringListCallback callback) {
        if (callback == null) {
            return null;
        }
        return new RemoteStringList.Stub() {
            @Override
            public void accept(List<String> param) {
                callback.accept(param);
            }

            @Override
            public boolean isAccepted() {
                return callback.isAccepted();
            }
        };
    }

    /**
     * The incoming RemoteStringList is wrapped with toLocalStringList so the local filter sees a
     * plain StringListCallback; toLocalFilter performs the opposite wrapping.
     */
    public static RemoteFilterCallback toRemoteFilterCallback(final FilterCallback callback) {
        if (callback == null) {
            return null;
        }
        return new RemoteFilterCallback.Stub() {
            @Override
            public boolean filter(RemoteStringList remoteStringList) throws RemoteException {
                return callback.filter(toLocalStringList(remoteStringList));
            }
        };
    }

    /**
     * When a call fails, isAccepted reads false and accept drops the list.
     */
    public static StringListCallback toLocalStringList(final RemoteStringList remoteStringList) {
        if (remoteStringList == null) {
            return null;
        }
        return new StringListCallback() {
            @Override
            public boolean isAccepted() {
                try {
                    return remoteStringList.isAccepted();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void accept(List<String> list) {
                try {
                    remoteStringList.accept(list);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
