// Stand-in for the cm.lib framework's CMObserver: keeps listeners and notifies them; a listener added
// with a LifecycleOwner is dropped when that owner is destroyed.
package cm.lib.core.im;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CMObserver<T> {

    public interface Action<T> {
        void call(T listener);
    }

    public final List<T> listeners = new CopyOnWriteArrayList<>();

    public void addListener(T listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addListener(LifecycleOwner owner, T listener) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        addListener(listener);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeListener(listener);
            }
        });
    }

    public void removeListener(T listener) {
        listeners.remove(listener);
    }

    public void forEachObserver(Action<T> action) {
        for (T listener : listeners) {
            action.call(listener);
        }
    }

    public void v7(Action<T> action) {
        forEachObserver(action);
    }
}
