/*
 * Attaches ImgAcitivity's only view, imgDetail, for ButterKnife: the constructor finds it by id in
 * the source view, and unbind sets it back to null once, throwing if called again.
 */
package com.quameza.app.main.file.img;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class ImgAcitivity_ViewBinding implements Unbinder {
  public ImgAcitivity target;

  @UiThread
  public ImgAcitivity_ViewBinding(ImgAcitivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the layout lacks img_detail or it is not an ImageView.
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDetail = null;
  }
}
