/*
 * Binds the four views of one guide-list row into an AppLockGuidAdapter.MyViewHolder and later
 * clears them. The constructor must run before the holder's fields are read. unbind may run only
 * once, because it clears the target and a second call then throws.
 */
package com.quameza.app.main.lock;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class AppLockGuidAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AppLockGuidAdapter.MyViewHolder target;

  @UiThread
  public AppLockGuidAdapter$MyViewHolder_ViewBinding(AppLockGuidAdapter.MyViewHolder target,
      View source) {
    // The target is kept so unbind can null the same holder's fields; a null target is how unbind
    // detects an earlier call.
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing from the row layout or the
    // view there has a different type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLockGuidAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.checkbox = null;
  }
}
