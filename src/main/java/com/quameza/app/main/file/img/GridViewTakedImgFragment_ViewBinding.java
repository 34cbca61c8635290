/*
 * Attaches GridViewTakedImgFragment's eight views for ButterKnife: the constructor looks up each
 * view id in the source view and stores it, typed, in the matching target field, and unbind sets
 * those fields back to null. A binding can be used for only one unbind call.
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

public class GridViewTakedImgFragment_ViewBinding implements Unbinder {
  public GridViewTakedImgFragment target;

  @UiThread
  public GridViewTakedImgFragment_ViewBinding(GridViewTakedImgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or has the wrong view type.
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
    GridViewTakedImgFragment target = this.target;
    // A second unbind throws, because the first one clears target before the fields are nulled.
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
