/*
 * Finds the fragment's eight injected views by id in the given root and stores them on the target.
 * Each lookup goes through findRequiredViewAsType, which fails if an id is missing or the view has
 * another type. The ids must therefore exist in the layout the fragment inflates,
 * fragment_gridview. unbind later nulls the same eight fields.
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

public class GridViewFragment_ViewBinding implements Unbinder {
  public GridViewFragment target;

  @UiThread
  public GridViewFragment_ViewBinding(GridViewFragment target, View source) {
    this.target = target;

    target.gridFragment = Utils.findRequiredViewAsType(source, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
    // The id tv_size_select feeds tvSelectCount, the count label, while tv_select_size feeds
    // tvSelectSize, the size label.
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
    GridViewFragment target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later use of them by the fragment throws a
    // NullPointerException.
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
