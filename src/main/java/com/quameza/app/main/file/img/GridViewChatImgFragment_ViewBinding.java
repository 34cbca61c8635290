/*
 * Butter Knife binding for GridViewChatImgFragment: the constructor finds each view by id in the
 * inflated layout and assigns it to the fragment's public fields. Utils.findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind releases the fragment and can run only
 * once.
 */
package com.quameza.app.main.file.img;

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

public class GridViewChatImgFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public GridViewChatImgFragment target;

    @UiThread
    public GridViewChatImgFragment_ViewBinding(GridViewChatImgFragment target, View source) {
        this.target = target;

        // Each lookup passes a field description that Butter Knife uses in its error message when
        // the view cannot be found.
        target.gridFragment = Utils.findRequiredViewAsType(
                source, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_size_select, "field 'tvSelectCount'", TextView.class);
        target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        target.tvDetailDelete = Utils.findRequiredViewAsType(source, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
        target.tvDetailSave = Utils.findRequiredViewAsType(source, R.id.tv_detail_save, "field 'tvDetailSave'", TextView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);

        target.gridFragmentNull = Utils.findRequiredViewAsType(source, R.id.grid_fragment_null, "field 'gridFragmentNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridViewChatImgFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views are, so a later call sees the cleared state.
        this.target = null;

        // All bound view fields are set back to null. After this, the null checks on tvSelectCount
        // and tvSelectSize in the fragment's callbacks stop them from touching released views.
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
