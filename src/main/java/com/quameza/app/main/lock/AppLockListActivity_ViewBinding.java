/*
 * Binds AppLockListActivity's toolbar, list, secret guard row and top bar to their ids, and clears
 * them in unbind. A second unbind throws because the target has already been cleared. No click
 * handlers are wired here; the activity sets its own listeners in initView.
 */
package com.quameza.app.main.lock;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class AppLockListActivity_ViewBinding implements Unbinder {
  private AppLockListActivity target;

  @UiThread
  public AppLockListActivity_ViewBinding(AppLockListActivity target, View source) {
    this.target = target;

    // MyToolbar is a view class from this app's view package, so the id must point to a MyToolbar
    // in the layout or the lookup fails.
    target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
    target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
    target.mLinSecretGuard = Utils.findRequiredViewAsType(source, R.id.lin_secret_guard, "field 'mLinSecretGuard'", LinearLayout.class);
    target.mRelTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'mRelTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLockListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyToolbar = null;
    target.mViewRecycler = null;
    target.mLinSecretGuard = null;
    target.mRelTop = null;
  }
}
