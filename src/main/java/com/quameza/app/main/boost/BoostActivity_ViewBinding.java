/*
 * Binds the eight BoostActivity views declared with @BindView from the activity's content view,
 * and nulls them on unbind, so those fields hold views only from construction until unbind.
 */
package com.quameza.app.main.boost;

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

import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanAnimView;
import com.qianhuan.master.fastclean.R;

public class BoostActivity_ViewBinding implements Unbinder {
  public BoostActivity target;

  @UiThread
  public BoostActivity_ViewBinding(BoostActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type, and the field
    // is named in the message. A layout that lacks any of these ids therefore fails at bind time,
    // not later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, com.facebook.R.id.button, "field 'button'", Button.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'scanView'", ScanAnimView.class);
    target.flItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_container, "field 'flItemContainer'", FrameLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.doorBellAnimal = Utils.findRequiredViewAsType(source, R.id.door, "field 'doorBellAnimal'", DoorBellAnimal.class);
    target.relValue = Utils.findRequiredViewAsType(source, R.id.rl_values, "field 'relValue'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target. After unbind every
    // bound field is null, so any later code has to check them for null, as onScanFinished does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.button = null;
    target.scanView = null;
    target.flItemContainer = null;
    target.clRoot = null;
    target.doorBellAnimal = null;
    target.relValue = null;
    target.tvTitle = null;
  }
}
