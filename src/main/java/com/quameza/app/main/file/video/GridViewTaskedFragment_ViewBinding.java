/*
 * Wires the eight view fields of GridViewTaskedFragment to views found by id in a given root view,
 * and clears them again on unbind. The constructor must run after that root is inflated, and
 * unbind may run only once per binding.
 */
package com.quameza.app.main.file.video;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class GridViewTaskedFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled here. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    public GridViewTaskedFragment target;

    @UiThread
    public GridViewTaskedFragment_ViewBinding(GridViewTaskedFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in its message, if the id is
        // absent from source or the view has another type. A layout lacking any of these ids
        // therefore fails here rather than later.
        target.gridFragment = Utils.findRequiredViewAsType(source, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_size_select, "field 'tvSelectCount'", TextView.class);
        target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        target.tvDetailDelete = Utils.findRequiredViewAsType(source, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
        target.tvDetailSave = Utils.findRequiredViewAsType(source, R.id.tv_detail_save, "field 'tvDetailSave'", TextView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.gridFragmentNull = Utils.findRequiredViewAsType(source, R.id.grid_fragment_null, "field 'gridFragmentNull'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GridViewTaskedFragment target = this.target;
        // A second call fails loudly instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridFragment = null;
        target.tvSelectCount = null;
        target.tvSelectSize = null;
        target.checkboxAll = null;
        target.tvDetailDelete = null;
        target.tvDetailSave = null;
        target.linBottom = null;
        target.gridFragmentNull = null;
    }
}
