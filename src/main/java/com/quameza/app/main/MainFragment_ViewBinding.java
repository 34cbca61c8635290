/*
 * Binds a MainFragment's layout. The constructor looks up four views by id and stores them in the
 * fragment's fields. It then attaches a debounced click listener to seven more views, and each
 * listener forwards to the fragment's single onViewClicked handler. Those seven clickable views
 * are kept in this object's own fields because the fragment has no field for them, and unbind
 * needs them to detach the listeners. unbind runs once, on the UI thread, and clears both the
 * fragment's fields and these references.
 */
package com.quameza.app.main;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.MyViewPager;
import com.evvetec.permission.view.FixImageView;
import com.qianhuan.master.fastclean.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public MainFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose.
   */
  public View viewFl1;

  public View viewTvTitle;

  public View viewFl2;

  public View viewFl3;

  public View viewFl4;

  public View viewFl5;

  public View viewFl6;

  /**
   * Each findRequiredView call throws if the id is missing from source, and each typed lookup also
   * throws if the view has another class. A layout lacking any of these ids therefore fails here
   * rather than later with a null field.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value only matters until it is copied into the
    // matching field.
    View view;
    target.tvDragLabel = Utils.findRequiredViewAsType(source, R.id.tv_drag_label, "field 'tvDragLabel'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    target.mIvFix = Utils.findRequiredViewAsType(source, R.id.iv_fix, "field 'mIvFix'", FixImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_1, "method 'onViewClicked'");
    viewFl1 = view;
    // The debouncing listener ignores a rapid repeat click before the first one is handled, so one
    // tap does not run onViewClicked twice. All seven views share that handler, which tells them
    // apart by the clickedView passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_2, "method 'onViewClicked'");
    viewFl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_3, "method 'onViewClicked'");
    viewFl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_4, "method 'onViewClicked'");
    viewFl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_5, "method 'onViewClicked'");
    viewFl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_6, "method 'onViewClicked'");
    viewFl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Reading target into a local and nulling the field before clearing anything makes a second
    // call fail at once with IllegalStateException instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDragLabel = null;
    target.mViewPager = null;
    target.mLlIndicator = null;
    target.mIvFix = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    viewFl1.setOnClickListener(null);
    viewFl1 = null;
    viewFl2.setOnClickListener(null);
    viewFl2 = null;
    viewFl3.setOnClickListener(null);
    viewFl3 = null;
    viewFl4.setOnClickListener(null);
    viewFl4 = null;
    viewFl5.setOnClickListener(null);
    viewFl5 = null;
    viewFl6.setOnClickListener(null);
    viewFl6 = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
