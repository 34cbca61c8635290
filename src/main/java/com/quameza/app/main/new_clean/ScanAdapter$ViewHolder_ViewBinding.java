/*
 * Binds the five row views of ScanAdapter.ViewHolder by id, checking each view's type. unbind
 * nulls all five and the target, and a second call throws IllegalStateException.
 */
package com.quameza.app.main.new_clean;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class ScanAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScanAdapter.ViewHolder target;

  @UiThread
  public ScanAdapter$ViewHolder_ViewBinding(ScanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or the view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
    target.rlSizeText = Utils.findRequiredViewAsType(source, R.id.rl_size_text, "field 'rlSizeText'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later unbind call hits the exception above.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.progressBar = null;
    target.ivSelectStatus = null;
    target.rlSizeText = null;
  }
}
