/*
 * Binds a GuideUseageDialog to its inflated layout and later undoes that binding. The constructor
 * finds the action button and the content text by id and stores them in the dialog's fields. It
 * also wires a debounced click on the button to the dialog's onViewClicked. unbind may run only
 * once; it clears those fields and detaches the listener kept in btActionView.
 */
package com.quameza.app.main.lock;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class GuideUseageDialog_ViewBinding implements Unbinder {
  public GuideUseageDialog target;

  public View btActionView;

  @UiThread
  public GuideUseageDialog_ViewBinding(GuideUseageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_action, "field 'btAction' and method 'onViewClicked'");
    target.btAction = Utils.castView(view, R.id.bt_action, "field 'btAction'", Button.class);
    // Kept so unbind can remove the click listener from the same view it was set on.
    btActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The content text gets no listener, so unbind only has to null the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideUseageDialog target = this.target;
    // A second unbind throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAction = null;
    target.tvContent = null;

    btActionView.setOnClickListener(null);
    btActionView = null;
  }
}
