/*
 * Implements the INotifyService Binder interface by forwarding calls to a NotifyServiceImpl that
 * the stub creates for itself. Callbacks, listeners, tasks, policies and URI providers pass
 * through AidlAdapters to switch between their Binder and local forms. Integer priorities go
 * through IpcUtils.toPriority. setAppEnabled and getCode skip the delegate and go to the
 * NotifyManager singleton instead. The delegate-backed methods check the field first and fall back
 * to false, 0, null or a plain return if it is absent.
 */
package app.core;

import android.app.Notification;
import android.os.RemoteException;

import java.util.List;

public class NotifyServiceStub extends INotifyService.Stub {

    /**
     * Built once per stub with the constructor flag set to true and never reassigned, since the
     * field is final. Because it is public, code in the same process can reach the implementation
     * directly instead of through these Binder methods.
     */
    public final NotifyService delegate = new NotifyServiceImpl(true);

    @Override
    public void updateWhitelist(List<String> pkgList) throws RemoteException {
        if (delegate != null) {
            delegate.updateWhitelist(pkgList);
        }
    }

    @Override
    public void setAppEnabled(int uid, boolean enabled) throws RemoteException {
        // Goes to whatever NotifyManager.getInstance() returns, not to the delegate, so it has no
        // delegate guard and acts on that manager's state.
        NotifyManager.getInstance().setAppEnabled(uid, enabled);
    }

    @Override
    public void startTask(int taskType, int resultCode, RemoteResultListener notifyItem, int priority, boolean applyPolicy) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // The remote listener is wrapped by AidlAdapters into the local listener type, and the raw
        // int priority is mapped through IpcUtils.toPriority, so startTaskLocal only sees local
        // types. taskType, resultCode and applyPolicy pass through unchanged.
        delegate.startTaskLocal(taskType, resultCode, AidlAdapters.toLocalResultListener(notifyItem), IpcUtils.toPriority(priority), applyPolicy);
    }

    @Override
    public void stopTask(int taskType, int resultCode, RemoteResultListener notifyItem, int priority, boolean applyPolicy) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // Converts the listener and priority exactly as startTask does before handing them to
        // stopTaskLocal.
        delegate.stopTaskLocal(taskType, resultCode, AidlAdapters.toLocalResultListener(notifyItem), IpcUtils.toPriority(priority), applyPolicy);
    }

    @Override
    public void queryTask(int taskType, int resultCode, RemoteResultListener notifyItem, int priority, boolean taskPaused, boolean isBackground) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // Uses the same listener and priority conversion as startTask. The two trailing flags,
        // taskPaused and isBackground, take the place of applyPolicy and go through as given.
        delegate.queryTaskLocal(taskType, resultCode, AidlAdapters.toLocalResultListener(notifyItem), IpcUtils.toPriority(priority), taskPaused, isBackground);
    }

    @Override
    public void setVoidIntCallback(RemoteVoidIntCallback callback) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // The callback is converted to its local form with AidlAdapters before it reaches the
        // delegate.
        delegate.setVoidIntCallbackLocal(AidlAdapters.toLocalVoidIntCallback(callback));
    }

    @Override
    public void setTask(RemoteTask task) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // The Binder task object is converted by AidlAdapters.toLocalTask, so the delegate never
        // handles the RemoteTask type directly.
        delegate.setTaskLocal(AidlAdapters.toLocalTask(task));
    }

    @Override
    public void setCallback(int notifyIds, Callback callback) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // notifyIds is forwarded unchanged alongside the adapted callback.
        delegate.setCallbackLocal(notifyIds, AidlAdapters.toRemoteCallback(callback));
    }

    @Override
    public void cancel(int id) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.cancel(id);
    }

    @Override
    public boolean isActive(int intValue) throws RemoteException {
        if (delegate == null) {
            return false;
        }
        // intValue is passed as-is, with no range check or translation at this layer.
        return delegate.isActive(intValue);
    }

    @Override
    public void pause(int intValue) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.pause(intValue);
    }

    @Override
    public void resume(int intValue) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.resume(intValue);
    }

    @Override
    public void setFlag(int bitIndex, boolean value) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // bitIndex is not bounds-checked here, so any value the caller sends reaches setFlag on
        // the delegate.
        delegate.setFlag(bitIndex, value);
    }

    @Override
    public int getState(int index) throws RemoteException {
        if (delegate == null) {
            return 0;
        }
        return delegate.getState(index);
    }

    @Override
    public boolean isRunning(int index) throws RemoteException {
        if (delegate == null) {
            return false;
        }
        return delegate.isRunning(index);
    }

    @Override
    public TaskInfo getTaskInfo(int index) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        // The TaskInfo from the delegate is returned directly, and the generated Binder code
        // marshals it for a caller in another process.
        return delegate.getTaskInfo(index);
    }

    @Override
    public List<ItemInfo> getItems(int index) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        return delegate.getItems(index);
    }

    @Override
    public void clearItems(int index) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.clearItems(index);
    }

    @Override
    public void setItems(int userId, List<ItemInfo> items) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.setItemsFor(userId, items);
    }

    @Override
    public void addItem(ItemInfo item) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.addItem(item);
    }

    @Override
    public void removeItem(int index) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.removeItem(index);
    }

    @Override
    public int getCode(int bitIndex) throws RemoteException {
        // Like setAppEnabled, reads from the NotifyManager singleton and has no delegate guard, so
        // it answers even when no delegate is available.
        return NotifyManager.getInstance().getCode(bitIndex);
    }

    @Override
    public boolean hasItem(int index) throws RemoteException {
        if (delegate == null) {
            return false;
        }
        return delegate.hasItem(index);
    }

    @Override
    public void setOption(int index, boolean value) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.setStatus(index, value);
    }

    @Override
    public void removeOption(int index) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.removeOption(index);
    }

    @Override
    public boolean checkOption(int index) throws RemoteException {
        if (delegate == null) {
            return false;
        }
        return delegate.checkOption(index);
    }

    @Override
    public Callback getCallback(int simNum) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        // The delegate's callback for simNum is converted with AidlAdapters.toLocalCallback before
        // it is returned as the AIDL Callback type.
        return AidlAdapters.toLocalCallback(delegate.getCallback(simNum));
    }

    @Override
    public RemotePolicy getPolicy(int msgId) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        // The delegate's policy for msgId is wrapped by toRemotePolicy so it can be returned as
        // the AIDL RemotePolicy type.
        return AidlAdapters.toRemotePolicy(delegate.getPolicy(msgId));
    }

    @Override
    public RemoteUriProvider getUriProvider(int packageIndex) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        // Wraps the delegate's provider for packageIndex with toRemoteUriProvider, the same
        // outbound pattern used by getPolicy.
        return AidlAdapters.toRemoteUriProvider(delegate.getUriProvider(packageIndex));
    }

    @Override
    public boolean containsItem(int filterType) throws RemoteException {
        if (delegate == null) {
            return false;
        }
        return delegate.containsItem(filterType);
    }

    @Override
    public void setStatus(int index, boolean value) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.setStatus(index, value);
    }

    @Override
    public void clear() throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.clear();
    }

    @Override
    public TaskInfo findTask(String pkg, String className) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        // pkg and className are forwarded without null checks, so the delegate receives exactly
        // what the caller sent.
        return delegate.findTask(pkg, className);
    }

    @Override
    public List<TaskInfo> listTasksA(String pkg) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        return delegate.listTasksA(pkg);
    }

    @Override
    public List<TaskInfo> listTasksB(String pkg) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        return delegate.listTasksE(pkg);
    }

    @Override
    public long getLong(int index) throws RemoteException {
        if (delegate == null) {
            return 0;
        }
        return delegate.getLong(index);
    }

    @Override
    public List<TaskInfo> listTasksC(String pkg) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        return delegate.listTasksC(pkg);
    }

    @Override
    public List<TaskInfo> listTasksD(String pkg) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        return delegate.listTasksD(pkg);
    }

    @Override
    public boolean isEnabledAll() throws RemoteException {
        if (delegate == null) {
            return false;
        }
        return delegate.isEnabledAll();
    }

    @Override
    public void resetAll() throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.resetAll();
    }

    @Override
    public boolean isReady() throws RemoteException {
        if (delegate == null) {
            return false;
        }
        return delegate.isReady();
    }

    @Override
    public int countTasks(String pkg, String className) throws RemoteException {
        if (delegate == null) {
            return 0;
        }
        // pkg and className are forwarded unchanged, and the delegate's count is returned as-is.
        return delegate.countTasks(pkg, className);
    }

    @Override
    public boolean isEmpty() throws RemoteException {
        if (delegate == null) {
            return false;
        }
        return delegate.isEmpty();
    }

    @Override
    public void scheduleTask(int delayMs, int repeatCount, int resultCode, long flags) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // delayMs, repeatCount and resultCode are ints and flags is a long. All four go through
        // unchanged, with no check for negative delays or counts at this layer.
        delegate.scheduleTask(delayMs, repeatCount, resultCode, flags);
    }

    @Override
    public List<TaskInfo> listTasksE(String pkg) throws RemoteException {
        if (delegate == null) {
            return null;
        }
        return delegate.listTasksB(pkg);
    }

    @Override
    public void addPackages(List<String> pkgList) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // The package list is handed over as received from the Binder call, with no filtering or
        // de-duplication here.
        delegate.addPackages(pkgList);
    }

    @Override
    public boolean removeTask(TaskInfo info) throws RemoteException {
        if (delegate == null) {
            return false;
        }
        // The delegate's boolean result is returned directly to the caller.
        return delegate.removeTask(info);
    }

    @Override
    public boolean addTask(TaskInfo info) throws RemoteException {
        if (delegate == null) {
            return false;
        }
        // Mirrors removeTask: the same TaskInfo type goes in, and the delegate's boolean comes
        // back unchanged.
        return delegate.addTask(info);
    }

    @Override
    public void showNotification(int id, android.app.Notification notification) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // The Notification arrives already unparcelled by the generated stub and is passed to the
        // delegate together with its id.
        delegate.showNotification(id, notification);
    }

    @Override
    public void setAll(boolean enabled) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // The delegate's setAll takes two booleans. The first is always true here, and only
        // enabled comes from the caller.
        delegate.setAll(true, enabled);
    }

    @Override
    public void setTime(int enabled, long time) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // enabled is an int here rather than a boolean, and it is forwarded with time untouched.
        delegate.setTime(enabled, time);
    }

    @Override
    public void setTimeFor(int userId, int enabled, long time) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // Same as setTime, with a leading userId passed through to the delegate's setTimeFor.
        delegate.setTimeFor(userId, enabled, time);
    }

    @Override
    public void setRange(int userId, int start, int end, int code) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // start and end are passed in the caller's order, and nothing here checks that start is
        // not greater than end.
        delegate.setRange(userId, start, end, code);
    }

    @Override
    public void setItemsFor(int count, List<ItemInfo> items) throws RemoteException {
        if (delegate == null) {
            return;
        }
        delegate.setItems(count, items);
    }

    @Override
    public void setPair(int code, int value) throws RemoteException {
        if (delegate == null) {
            return;
        }
        // code and value are forwarded as a pair in the order received.
        delegate.setPair(code, value);
    }

}
