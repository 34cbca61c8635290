/*
 * Binds the DeepCleanActivity view fields to views found in a layout, then clears them again. The
 * constructor looks up each view in source by id and assigns it to the matching target field.
 * ButterKnife's Utils.findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind nulls the same eight fields and drops the target reference, so the activity must
 * null-check its views afterwards.
 */
package com.quameza.app.main.clean;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanAnimView;
import com.qianhuan.master.fastclean.R;

public class DeepCleanActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind; null marks the bindings as cleared.
     */
    public DeepCleanActivity target;
    
    @UiThread
    public DeepCleanActivity_ViewBinding(DeepCleanActivity target, View source) {
        this.target = target;
        
        // The quoted field name is used only in the error message when the lookup fails.
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'",
                TextView.class);
        target.mTvSymbolDisk = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'mTvSymbolDisk'",
                AlignTopTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'",
                Button.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'",
                ConstraintLayout.class);
        target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'mScanView'",
                ScanAnimView.class);
        target.flItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_container, "field 'flItemContainer'",
                FrameLayout.class);
        target.doorBellAnimal = Utils.findRequiredViewAsType(source, R.id.door, "field 'doorBellAnimal'",
                DoorBellAnimal.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        DeepCleanActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, using the local copy.
        this.target = null;
        
        // After these assignments, the view fields in DeepCleanActivity are null, which its null
        // checks rely on.
        target.mTvValue = null;
        target.mTvSymbolDisk = null;
        target.mRecyclerView = null;
        target.mButton = null;
        target.mClRoot = null;
        target.mScanView = null;
        target.flItemContainer = null;
        target.doorBellAnimal = null;
    }
}
