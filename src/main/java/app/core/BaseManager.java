package app.core;

import androidx.lifecycle.LifecycleOwner;

/**
 * A manager that keeps listeners; one added with an owner is dropped when the owner is destroyed.
 */
public interface BaseManager<T> {
    void addListener(T listener);

    void addListener(LifecycleOwner owner, T listener);

    void removeListener(T listener);
}
