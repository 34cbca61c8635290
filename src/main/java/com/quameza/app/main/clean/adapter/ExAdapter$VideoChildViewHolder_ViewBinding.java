/*
 * Binds the views of one video child row to the public fields of an ExAdapter.VideoChildViewHolder
 * and clears them again. The constructor looks up each id in the row view passed as source and
 * assigns the view to the holder. unbind nulls the same fields and may run only once.
 */
package com.quameza.app.main.clean.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class ExAdapter$VideoChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  public ExAdapter.VideoChildViewHolder target;

  @UiThread
  public ExAdapter$VideoChildViewHolder_ViewBinding(ExAdapter.VideoChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the row layout must keep all six ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExAdapter.VideoChildViewHolder target = this.target;
    // A second unbind call stops here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvSize = null;
    target.ivJiantou = null;
    target.rlRoot = null;
  }
}
