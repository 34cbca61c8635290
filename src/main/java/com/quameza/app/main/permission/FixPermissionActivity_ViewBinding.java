/*
 * Butter Knife binding for FixPermissionActivity. It fills the count text, the list and the fix
 * button from the layout, and routes fix button clicks to onViewClicked through a debouncing
 * listener, which drops rapid repeat taps. unbind nulls the fields and detaches the click listener
 * from the stored button view, so the view no longer reaches the activity.
 */
package com.quameza.app.main.permission;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class FixPermissionActivity_ViewBinding implements Unbinder {
  public FixPermissionActivity target;

  public View btFixView;

  @UiThread
  public FixPermissionActivity_ViewBinding(final FixPermissionActivity target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_fix, "field 'btFix' and method 'onViewClicked'");
    target.btFix = Utils.castView(view, R.id.bt_fix, "field 'btFix'", Button.class);
    // The button view is kept here so that unbind can still remove its listener after the target's
    // field has been cleared.
    btFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.recyclerView = null;
    target.btFix = null;

    btFixView.setOnClickListener(null);
    btFixView = null;
  }
}
