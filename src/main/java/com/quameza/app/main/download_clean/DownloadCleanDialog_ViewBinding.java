/*
 * Binds the cancel, clean and title TextViews of DownloadCleanDialog by id and clears them again.
 * The constructor throws an exception naming the field when an id is absent or a view is not a
 * TextView. unbind nulls the three fields and may run only once.
 */
package com.quameza.app.main.download_clean;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class DownloadCleanDialog_ViewBinding implements Unbinder {
  public DownloadCleanDialog target;

  @UiThread
  public DownloadCleanDialog_ViewBinding(DownloadCleanDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'mTvClean'", TextView.class);
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCleanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the check above.
    this.target = null;

    target.mTvCancel = null;
    target.mTvClean = null;
    target.mTvDialogTitle = null;
  }
}
