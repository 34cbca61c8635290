/*
 * Binds the four GuideAppLockDialog views by id when the dialog is bound with ButterKnife, which
 * lets the null checks in updateText pass, and clears them on unbind.
 */
package com.quameza.app.main.lock;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class GuideAppLockDialog_ViewBinding implements Unbinder {
  public GuideAppLockDialog target;

  @UiThread
  public GuideAppLockDialog_ViewBinding(GuideAppLockDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name goes into the message.
    target.mIvDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'mIvDialogClose'", ImageView.class);
    target.mTvDialogText = Utils.findRequiredViewAsType(source, R.id.tv_dialog_text, "field 'mTvDialogText'", TextView.class);
    target.mBtDialogProtect = Utils.findRequiredViewAsType(source, R.id.bt_dialog_protect, "field 'mBtDialogProtect'", Button.class);
    target.ivDialogTopImage = Utils.findRequiredViewAsType(source, R.id.iv_dialog_top_image, "field 'ivDialogTopImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAppLockDialog target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of a target already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDialogClose = null;
    target.mTvDialogText = null;
    target.mBtDialogProtect = null;
    target.ivDialogTopImage = null;
  }
}
