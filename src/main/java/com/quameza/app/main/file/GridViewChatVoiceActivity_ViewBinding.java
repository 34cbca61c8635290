/*
 * Connects the activity's nine annotated view fields to views in the given source by id, and later
 * clears them. Construction fails with the field's description when any of the views is missing or
 * has the wrong type. unbind sets the fields and the target to null, and a second unbind throws
 * IllegalStateException.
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

public class GridViewChatVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind; unbind treats null as already cleared.
   */
  private GridViewChatVoiceActivity target;

  /**
   * Some ids differ from their field names, for example tv_size_select binds to tvSelectCount; the
   * description string names the field in any lookup error.
   */
  @UiThread
  public GridViewChatVoiceActivity_ViewBinding(GridViewChatVoiceActivity target, View source) {
    this.target = target;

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

  /**
   * Clearing tvSelectCount and tvSelectSize here is what lets selectionListener's null check in
   * the activity skip callbacks that arrive later.
   */
  @Override
  @CallSuper
  public void unbind() {
    GridViewChatVoiceActivity target = this.target;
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
