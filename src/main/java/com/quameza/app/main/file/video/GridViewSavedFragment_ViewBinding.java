/*
 * Fills each @BindView field of GridViewSavedFragment from the inflated view and sets them all
 * back to null on unbind. The constructor binds one view tree, and unbind may be called only once
 * for that binding.
 */
package com.quameza.app.main.file.video;

import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class GridViewSavedFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses it to tell whether the bindings were
     * already cleared.
     */
    public GridViewSavedFragment target;

    @UiThread
    public GridViewSavedFragment_ViewBinding(GridViewSavedFragment target, android.view.View source) {
        this.target = target;

        // Utils.findRequiredViewAsType gets each view with the given type; the string names the field for its
        // messages.
        target.gridFragment = Utils.findRequiredViewAsType(source, R.id.grid_fragment, "field 'gridFragment'", android.widget.GridView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_size_select, "field 'tvSelectCount'", android.widget.TextView.class);
        target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", android.widget.TextView.class);
        target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", android.widget.CheckBox.class);
        target.tvDetailDelete = Utils.findRequiredViewAsType(source, R.id.tv_detail_delete, "field 'tvDetailDelete'", android.widget.TextView.class);
        target.tvDetailSave = Utils.findRequiredViewAsType(source, R.id.tv_detail_save, "field 'tvDetailSave'", android.widget.TextView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", android.widget.LinearLayout.class);
        target.gridFragmentNull = Utils.findRequiredViewAsType(source, R.id.grid_fragment_null, "field 'gridFragmentNull'", android.widget.RelativeLayout.class);
    }

    /**
     * A second call throws IllegalStateException because the first set target to null; afterwards
     * every bound field of the fragment is null.
     */
    @Override
    @CallSuper
    public void unbind() {
        GridViewSavedFragment target = this.target;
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
