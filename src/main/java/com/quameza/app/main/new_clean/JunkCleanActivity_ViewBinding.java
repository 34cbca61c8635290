/*
 * Binds JunkCleanActivity's view fields for ButterKnife. The constructor looks up each view by id
 * in the given root, checks its type and assigns it to the matching field. unbind sets every field
 * and the stored target to null, so callbacks that run afterwards see null views.
 */
package com.quameza.app.main.new_clean;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.ScanAnimView;
import com.qianhuan.master.fastclean.R;

public class JunkCleanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  public JunkCleanActivity target;

  @UiThread
  public JunkCleanActivity_ViewBinding(JunkCleanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, and names the field
    // in its message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolbar.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'scanView'", ScanAnimView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvSymbolPercent = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'tvSymbolPercent'", AlignTopTextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.rlValues = Utils.findRequiredViewAsType(source, R.id.rl_values, "field 'rlValues'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, com.facebook.R.id.button, "field 'button'", Button.class);
    target.flItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_container, "field 'flItemContainer'", FrameLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_selected_size, "field 'tvSelectedSize'", TextView.class);
    target.doorBellAnimal = Utils.findRequiredViewAsType(source, R.id.door, "field 'doorBellAnimal'", DoorBellAnimal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkCleanActivity target = this.target;
    // A second unbind throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the target reference is released even though the fields are
    // nulled afterwards.
    this.target = null;

    target.toolBar = null;
    target.scanView = null;
    target.tvValue = null;
    target.tvSymbolPercent = null;
    target.tvUnit = null;
    target.tvPath = null;
    target.rlValues = null;
    target.recyclerView = null;
    target.button = null;
    target.flItemContainer = null;
    target.clRoot = null;
    target.tvSelectedSize = null;
    target.doorBellAnimal = null;
  }
}
