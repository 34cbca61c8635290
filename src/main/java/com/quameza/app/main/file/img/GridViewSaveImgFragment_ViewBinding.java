/*
 * Looks up each bound view in the inflated layout by its id and assigns it to the matching field
 * of the fragment, then on unbind sets every one of those fields back to null. A required view
 * missing from the layout, or of the wrong type, makes construction throw instead of leaving the
 * field null.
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

public class GridViewSaveImgFragment_ViewBinding implements Unbinder {
  public GridViewSaveImgFragment target;

  @UiThread
  public GridViewSaveImgFragment_ViewBinding(GridViewSaveImgFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType takes the field description as its third argument, to use when reporting a
    // lookup failure.
    target.gridFragment = Utils.findRequiredViewAsType(source, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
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
    GridViewSaveImgFragment target = this.target;
    // Unbinding works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on tvSelectCount and tvSelectSize stop late selection
    // callbacks from touching released views.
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
