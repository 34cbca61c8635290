/*
 * Fills the activity's recycler view and progress bar fields from the source view by id, throwing
 * if either is missing or of the wrong type. unbind nulls both fields and throws if the bindings
 * were already cleared.
 */
package com.quameza.app.main.appmanager;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class UninstallAppActivity_ViewBinding implements Unbinder {
    public UninstallAppActivity target;

    @UiThread
    public UninstallAppActivity_ViewBinding(UninstallAppActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UninstallAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;
    }
}
