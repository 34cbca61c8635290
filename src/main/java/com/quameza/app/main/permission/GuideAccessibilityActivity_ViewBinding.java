/*
 * Butter Knife binding for GuideAccessibilityActivity. Both the next image and the action button
 * send clicks to the same onViewClicked, which tells them apart by the clicked view's id.
 * Debouncing listeners ignore rapid repeat taps. unbind detaches both listeners and drops the
 * views, and calling it twice throws.
 */
package com.quameza.app.main.permission;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class GuideAccessibilityActivity_ViewBinding implements Unbinder {
  public GuideAccessibilityActivity target;

  public View nextView;

  public View actionView;

  @UiThread
  public GuideAccessibilityActivity_ViewBinding(final GuideAccessibilityActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that is thrown if the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_action, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAccessibilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextView.setOnClickListener(null);
    nextView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
