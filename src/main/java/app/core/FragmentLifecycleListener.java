package app.core;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the fragments of a screen's FragmentManager for as long as the screen lives.
 */
public interface FragmentLifecycleListener {
    void bind(LifecycleOwner owner, FragmentManager fm);

    default void registerFragmentManager(LifecycleOwner owner, FragmentManager fm) { bind(owner, fm); }
}
