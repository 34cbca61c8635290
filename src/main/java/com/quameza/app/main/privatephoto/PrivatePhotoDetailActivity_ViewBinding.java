/*
 * Connects PrivatePhotoDetailActivity's counter and pager with ButterKnife, and sends taps on the
 * delete and unhide controls to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners one time and throws if it is called again.
 */
package com.quameza.app.main.privatephoto;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class PrivatePhotoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a repeated call.
   */
  public PrivatePhotoDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View viewDelete;

  public View viewVisible;

  @UiThread
  public PrivatePhotoDetailActivity_ViewBinding(final PrivatePhotoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field \'tvNum\'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field \'viewpager\'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "method \'onViewClicked\'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visible, "method \'onViewClicked\'");
    viewVisible = view;
    // Quick repeat taps are ignored until the main thread re-enables the listener.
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
    PrivatePhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.tvNum = null;
    target.viewpager = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewVisible.setOnClickListener(null);
    viewVisible = null;
  }
}
