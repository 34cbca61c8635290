/*
 * Reports fragment resume and pause events from one activity's fragment manager to the
 * FragmentTracker service, skipping fragments of the imported news fragment class.
 */
package com.quameza.app.core.fragment;

import app.core.AppLocator;
import app.core.FragmentLifecycleListener;
import app.core.FragmentTracker;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cm.scene2.ui.simple.BaiduNewsFragment;

public class FragmentMgrImpl extends FragmentManager.FragmentLifecycleCallbacks implements FragmentLifecycleListener {

    /**
     * Registration covers only fragments of this manager, not nested child fragments. Both the
     * callbacks and the lifecycle observer are removed on ON_DESTROY, so a bound activity stops
     * reporting once it is destroyed.
     */
    @Override
    public void bind(LifecycleOwner activity, FragmentManager sfm) {
        sfm.registerFragmentLifecycleCallbacks(this, false);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    sfm.unregisterFragmentLifecycleCallbacks(FragmentMgrImpl.this);
                }
            }
        });
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentPaused(fm, f);
        // Fragments of the imported news fragment class are skipped on both pause and resume, so
        // they leave the tracker's state unchanged.
        if (f instanceof BaiduNewsFragment) {
            return;
        }
        Log.d("debuglog", "onFragmentPaused: " + f.getClass().getName());
        AppLocator.getLocator().getService(FragmentTracker.class).pause();
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
        if (f instanceof BaiduNewsFragment) {
            return;
        }
        // Every other resumed fragment reports the same fixed tag main, whatever its class.
        AppLocator.getLocator().getService(FragmentTracker.class).resume("main");
    }
}
