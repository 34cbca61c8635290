/*
 * Butter Knife binding for GuideProgressDialog. It looks up the top image and the progress bar in
 * the dialog's view and throws if either is missing or of another type. unbind nulls both fields,
 * and a second unbind throws because the target is already cleared.
 */
package com.quameza.app.main.permission;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class GuideProgressDialog_ViewBinding implements Unbinder {
  public GuideProgressDialog target;

  @UiThread
  public GuideProgressDialog_ViewBinding(GuideProgressDialog target, View source) {
    this.target = target;

    target.ivDialogTopImage = Utils.findRequiredViewAsType(source, R.id.iv_dialog_top_image, "field 'ivDialogTopImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogTopImage = null;
    target.progressBar = null;
  }
}
