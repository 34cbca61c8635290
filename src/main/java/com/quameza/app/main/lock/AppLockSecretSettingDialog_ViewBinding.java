/*
 * Binds the three AppLockSecretSettingDialog views by id when ButterKnife.bind is called on the
 * dialog, and clears them again on unbind.
 */
package com.quameza.app.main.lock;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class AppLockSecretSettingDialog_ViewBinding implements Unbinder {
  public AppLockSecretSettingDialog target;

  @UiThread
  public AppLockSecretSettingDialog_ViewBinding(AppLockSecretSettingDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name goes into that message.
    target.mIvDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'mIvDialogClose'", ImageView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLockSecretSettingDialog target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDialogClose = null;
    target.mTvCancel = null;
    target.mTvOk = null;
  }
}
