/*
 * Butter Knife binding for one FixPermissionActivity list row. The constructor looks up the icon,
 * title and subtitle views inside the row's view and stores them on the holder; unbind clears them
 * again. Each lookup throws if its view is missing or is of another type.
 */
package com.quameza.app.main.permission;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class FixPermissionActivity$FixViewHolder_ViewBinding implements Unbinder {
  public FixPermissionActivity.FixViewHolder target;

  @UiThread
  public FixPermissionActivity$FixViewHolder_ViewBinding(FixPermissionActivity.FixViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPermissionActivity.FixViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSub = null;
  }
}
