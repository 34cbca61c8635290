/*
 * Binds the close icon, the MagicIndicator and the NoScrollViewPager of FileImgDetailActivity to
 * its fields, and clears them on unbind. initView reads ivClose, viewPager and magicIndicator, so
 * this binding must exist before initView runs.
 */
package com.quameza.app.main.file.img;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.qianhuan.master.fastclean.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FileImgDetailActivity_ViewBinding implements Unbinder {
  public FileImgDetailActivity target;

  @UiThread
  public FileImgDetailActivity_ViewBinding(FileImgDetailActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileImgDetailActivity target = this.target;
    // Unbinding twice throws here. After the first call, the activity's three view fields are null
    // and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
