/*
 * ButterKnife view binding for MyToolbar. The constructor looks up the close icon and three text
 * views in the source view, writes them into the target's fields and routes close-icon clicks to
 * target.onViewClicked. unbind reverses all of this, once.
 */
package com.quameza.app.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class MyToolbar_ViewBinding implements Unbinder {
  public MyToolbar target;

  public View ivCloseView;

  @UiThread
  public MyToolbar_ViewBinding(MyToolbar target) {
    // Uses the toolbar itself as the view to search.
    this(target, target);
  }

  @UiThread
  public MyToolbar_ViewBinding(final MyToolbar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent,
    // instead of leaving a null.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can still detach the click listener after the target's field has been nulled.
    ivCloseView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap on the
    // close icon triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToolbar target = this.target;
    // Nulling target makes the binding single-use; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCenterTitle = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
