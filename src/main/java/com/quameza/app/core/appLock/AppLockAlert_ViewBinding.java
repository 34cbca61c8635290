/*
 * Fills the seven view fields of AppLockAlert from its inflated root by resource id and clears
 * them on unbind. ButterKnife.bind in the alert's constructor creates it.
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
import com.qianhuan.master.fastclean.R;

public class AppLockAlert_ViewBinding implements Unbinder {
  public AppLockAlert target;

  @UiThread
  public AppLockAlert_ViewBinding(AppLockAlert target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the quoted field, so the
    // alert's layout must hold all seven ids with matching classes.
    target.mTvAppLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_title, "field 'mTvAppLockTitle'", TextView.class);
    target.mTvAppLockHint = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_hint, "field 'mTvAppLockHint'", TextView.class);
    target.mTvAppLockIcon = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_icon, "field 'mTvAppLockIcon'", ImageView.class);
    target.mTvAppLockName = Utils.findRequiredViewAsType(source, R.id.tv_app_lock_name, "field 'mTvAppLockName'", TextView.class);
    target.mViewLock = Utils.findRequiredViewAsType(source, R.id.view_lock, "field 'mViewLock'", GestureLockView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLockAlert target = this.target;
    // Unbinding twice throws; the target is cleared first, so this check catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the alert's view fields are null, so its methods must not be called again.
    target.mTvAppLockTitle = null;
    target.mTvAppLockHint = null;
    target.mTvAppLockIcon = null;
    target.mTvAppLockName = null;
    target.mViewLock = null;
    target.mFlAd = null;
    target.mMyToolbar = null;
  }
}
