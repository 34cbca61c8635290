/*
 * Connects PrivatePhotoActivity's views with ButterKnife. The constructor looks up the pager, tabs
 * and root layout by id and sends taps on the close, more and help icons to onViewClicked through
 * debouncing listeners. unbind undoes this one time: it clears the activity's view fields and the
 * click listeners, and throws if it is called again.
 */
package com.quameza.app.main.privatephoto;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.qianhuan.master.fastclean.R;

public class PrivatePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mean the bindings are already
   * cleared.
   */
  public PrivatePhotoActivity target;

  /**
   * Click targets are kept only so unbind can detach their listeners.
   */
  public View viewClose;

  public View viewMore;

  public View viewHelp;

  @UiThread
  public PrivatePhotoActivity_ViewBinding(final PrivatePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field \'viewPager\'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field \'tabLayout\'", TabLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field \'clRoot\'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method \'onViewClicked\'");
    viewClose = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method \'onViewClicked\'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method \'onViewClicked\'");
    viewHelp = view;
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
    PrivatePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any later call fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.clRoot = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
