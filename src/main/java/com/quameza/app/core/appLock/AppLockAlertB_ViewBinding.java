/*
 * Fills the nine view fields of AppLockAlertB from its inflated root by resource id and clears
 * them again on unbind. ButterKnife.bind in the alert's constructor creates it.
 */
package com.quameza.app.core.appLock;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.GestureLockView;
import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.NumberLockLayout;
import com.qianhuan.master.fastclean.R;

public class AppLockAlertB_ViewBinding implements Unbinder {
  public AppLockAlertB target;

  @UiThread
  public AppLockAlertB_ViewBinding(AppLockAlertB target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing from the
    // source view or the view there has a different type. The alert's layout must therefore
    // contain every id listed here, with matching view classes.
    target.mTvAppLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_title, "field 'mTvAppLockTitle'", TextView.class);
    target.mTvAppLockHint = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_hint, "field 'mTvAppLockHint'", TextView.class);
    target.mTvAppLockIcon = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_icon, "field 'mTvAppLockIcon'", ImageView.class);
    target.mTvAppLockName = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_name, "field 'mTvAppLockName'", TextView.class);
    target.mViewLock = Utils.findRequiredViewAsType(source, R.id.view_lock, "field 'mViewLock'", GestureLockView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
    target.mLayoutNumberLock = Utils.findRequiredViewAsType(source, R.id.layout_number_lock, "field 'mLayoutNumberLock'", NumberLockLayout.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLockAlertB target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the alert's references to its views, so the alert must not use them
    // after unbinding.
    target.mTvAppLockTitle = null;
    target.mTvAppLockHint = null;
    target.mTvAppLockIcon = null;
    target.mTvAppLockName = null;
    target.mViewLock = null;
    target.mFlAd = null;
    target.mMyToolbar = null;
    target.mLayoutNumberLock = null;
    target.mTvChange = null;
  }
}
