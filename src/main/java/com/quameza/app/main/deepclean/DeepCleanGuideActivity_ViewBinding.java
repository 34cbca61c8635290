/*
 * Binds the guide screen's animation layout and close view to the fields of DeepCleanGuideActivity
 * and clears them on unbind. A missing id or a wrong view type makes the constructor throw an
 * exception naming the field. unbind may run only once.
 */
package com.quameza.app.main.deepclean;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.AutoSwitchLayout;
import com.qianhuan.master.fastclean.R;

public class DeepCleanGuideActivity_ViewBinding implements Unbinder {
  public DeepCleanGuideActivity target;

  @UiThread
  public DeepCleanGuideActivity_ViewBinding(DeepCleanGuideActivity target, View source) {
    this.target = target;

    target.mAutoSwitchLayout = Utils.findRequiredViewAsType(source, R.id.auto_switch, "field 'mAutoSwitchLayout'", AutoSwitchLayout.class);
    // Uses plain findRequiredView because the close view is only needed as a View, so there is no
    // type check.
    target.mViewClose = Utils.findRequiredView(source, R.id.view_guide_dialog, "field 'mViewClose'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoSwitchLayout = null;
    target.mViewClose = null;
  }
}
