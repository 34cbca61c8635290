/*
 * Binds the five views of DownloadCleanDetailDialog by id and type and clears them again. The
 * constructor throws an exception naming the field when an id is absent or a view has another
 * type. unbind nulls the fields so the dialog holds no views, and a second call throws
 * IllegalStateException.
 */
package com.quameza.app.main.download_clean;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class DownloadCleanDetailDialog_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null means the bindings are cleared.
   */
  public DownloadCleanDetailDialog target;

  @UiThread
  public DownloadCleanDetailDialog_ViewBinding(DownloadCleanDetailDialog target, View source) {
    this.target = target;

    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    target.mIvFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'mIvFileIcon'", ImageView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvFileDate = Utils.findRequiredViewAsType(source, R.id.tv_file_date, "field 'mTvFileDate'", TextView.class);
    target.mTvFilePath = Utils.findRequiredViewAsType(source, R.id.tv_file_path, "field 'mTvFilePath'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCleanDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFileName = null;
    target.mIvFileIcon = null;
    target.mTvFileSize = null;
    target.mTvFileDate = null;
    target.mTvFilePath = null;
  }
}
