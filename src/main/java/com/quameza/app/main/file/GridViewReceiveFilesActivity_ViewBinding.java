/*
 * Binds the views of GridViewReceiveFilesActivity's layout to its fields, and clears them again.
 * The constructor looks up each view by id under the given root view and assigns it to the
 * matching field. unbind sets the same fields to null, so the activity no longer holds the view
 * tree. The constructor must run before the fields are used, and unbind can succeed only once per
 * binding.
 */
package com.quameza.app.main.file;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class GridViewReceiveFilesActivity_ViewBinding implements Unbinder {
  public GridViewReceiveFilesActivity target;

  @UiThread
  public GridViewReceiveFilesActivity_ViewBinding(GridViewReceiveFilesActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the stated
    // class. A layout change that drops or retypes a view therefore fails here rather than later.
    // The quoted text names the field in that error.
    target.gridFragment = Utils.findRequiredViewAsType(source, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_size_select, "field 'tvSelectCount'", TextView.class);
    target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
    target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvDetailDelete = Utils.findRequiredViewAsType(source, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
    target.gridFragmentNull = Utils.findRequiredViewAsType(source, R.id.grid_fragment_null, "field 'gridFragmentNull'", RelativeLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewReceiveFilesActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridFragment = null;
    target.tvSelectCount = null;
    target.tvSelectSize = null;
    target.checkboxAll = null;
    target.tvBarTitle = null;
    target.ivClose = null;
    target.tvDetailDelete = null;
    target.gridFragmentNull = null;
    target.linBottom = null;
  }
}
