/*
 * Binds the four GuideAntivirusDialog views by id when the dialog is bound with ButterKnife, and
 * clears them again on unbind so the dialog no longer holds them.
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

public class GuideAntivirusDialog_ViewBinding implements Unbinder {
  public GuideAntivirusDialog target;

  @UiThread
  public GuideAntivirusDialog_ViewBinding(GuideAntivirusDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the requested type,
    // naming the field in the message.
    target.mIvDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'mIvDialogClose'", ImageView.class);
    target.mTvDialogText = Utils.findRequiredViewAsType(source, R.id.tv_dialog_text, "field 'mTvDialogText'", TextView.class);
    target.mBtDialogProtect = Utils.findRequiredViewAsType(source, R.id.bt_dialog_protect, "field 'mBtDialogProtect'", Button.class);
    target.ivDialogTopImage = Utils.findRequiredViewAsType(source, R.id.iv_dialog_top_image, "field 'ivDialogTopImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAntivirusDialog target = this.target;
    // Only the first unbind passes, because later calls find target already set to null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDialogClose = null;
    target.mTvDialogText = null;
    target.mBtDialogProtect = null;
    target.ivDialogTopImage = null;
  }
}
