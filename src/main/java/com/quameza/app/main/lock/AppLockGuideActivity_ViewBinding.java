/*
 * Wires AppLockGuideActivity's list and action button to their views and routes button taps to
 * onViewClicked. unbind clears the fields and the click listener, and throws if it is called a
 * second time.
 */
package com.quameza.app.main.lock;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class AppLockGuideActivity_ViewBinding implements Unbinder {
  private AppLockGuideActivity target;

  private View actionView;

  @UiThread
  public AppLockGuideActivity_ViewBinding(final AppLockGuideActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the view is cast separately and
    // kept in actionView for unbind.
    View view = Utils.findRequiredView(source, R.id.bt_action, "field 'btAction' and method 'onViewClicked'");
    target.btAction = Utils.castView(view, R.id.bt_action, "field 'btAction'", Button.class);
    actionView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not start AppLockActivity twice.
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
    AppLockGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btAction = null;

    // Removing the listener drops the listener's hold on the activity.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
