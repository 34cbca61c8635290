/*
 * ButterKnife view binding for NumberLockLayout. The constructor copies the four result views into
 * the target's fields. It also attaches a debounced click listener to each of the ten digit keys
 * and the delete key, each forwarding the clicked view to target.onViewClicked. The key views are
 * held in this object's fields so unbind can detach every listener; unbind is allowed once, after
 * which the binding holds no views.
 */
package com.quameza.app.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class NumberLockLayout_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  public NumberLockLayout target;

  /**
   * Each key view field exists only so unbind can remove its listener; the target has no fields
   * for the keys.
   */
  public View numberView0;

  public View numberView1;

  public View numberView2;

  public View numberView3;

  public View numberView4;

  public View numberView5;

  public View numberView6;

  public View numberView7;

  public View numberView8;

  public View numberView9;

  public View numberDeleteView;

  @UiThread
  public NumberLockLayout_ViewBinding(NumberLockLayout target) {
    // Searches the layout itself for every id.
    this(target, target);
  }

  @UiThread
  public NumberLockLayout_ViewBinding(final NumberLockLayout target, View source) {
    this.target = target;

    View view;
    // Result views are looked up with a type check, so a view of another class under these ids
    // fails here rather than at first use.
    target.nrlResultCode1 = Utils.findRequiredViewAsType(source, R.id.nrl_result_code1, "field 'nrlResultCode1'", NumberResultView.class);
    target.nrlResultCode2 = Utils.findRequiredViewAsType(source, R.id.nrl_result_code2, "field 'nrlResultCode2'", NumberResultView.class);
    target.nrlResultCode3 = Utils.findRequiredViewAsType(source, R.id.nrl_result_code3, "field 'nrlResultCode3'", NumberResultView.class);
    target.nrlResultCode4 = Utils.findRequiredViewAsType(source, R.id.nrl_result_code4, "field 'nrlResultCode4'", NumberResultView.class);
    // Key lookups name only the method, since keys are not stored on the target; a missing id
    // throws during binding.
    view = Utils.findRequiredView(source, R.id.tv_number_0, "method 'onViewClicked'");
    numberView0 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap may enter a
    // single digit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets onViewClicked branch on its id, so one handler serves all
        // eleven keys.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_1, "method 'onViewClicked'");
    numberView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_2, "method 'onViewClicked'");
    numberView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_3, "method 'onViewClicked'");
    numberView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_4, "method 'onViewClicked'");
    numberView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_5, "method 'onViewClicked'");
    numberView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_6, "method 'onViewClicked'");
    numberView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_7, "method 'onViewClicked'");
    numberView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_8, "method 'onViewClicked'");
    numberView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_9, "method 'onViewClicked'");
    numberView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The delete key shares the same handler and is told apart from the digits by its id inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_number_delete, "method 'onViewClicked'");
    numberDeleteView = view;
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
    NumberLockLayout target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's result fields are nulled, so the layout must not touch them after unbind.
    target.nrlResultCode1 = null;
    target.nrlResultCode2 = null;
    target.nrlResultCode3 = null;
    target.nrlResultCode4 = null;

    // Each listener is removed before its reference is dropped, so the key views no longer hold
    // callbacks into the layout.
    numberView0.setOnClickListener(null);
    numberView0 = null;
    numberView1.setOnClickListener(null);
    numberView1 = null;
    numberView2.setOnClickListener(null);
    numberView2 = null;
    numberView3.setOnClickListener(null);
    numberView3 = null;
    numberView4.setOnClickListener(null);
    numberView4 = null;
    numberView5.setOnClickListener(null);
    numberView5 = null;
    numberView6.setOnClickListener(null);
    numberView6 = null;
    numberView7.setOnClickListener(null);
    numberView7 = null;
    numberView8.setOnClickListener(null);
    numberView8 = null;
    numberView9.setOnClickListener(null);
    numberView9 = null;
    numberDeleteView.setOnClickListener(null);
    numberDeleteView = null;
  }
}
