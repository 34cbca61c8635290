/*
 * Finds the activity's three injected views by id in the given root and stores them on the target.
 * Each lookup goes through findRequiredViewAsType, which fails if an id is missing or has another
 * view type. unbind nulls the same fields.
 */
package com.quameza.app.main.file.video;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.qianhuan.master.fastclean.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FileDetailActivity_ViewBinding implements Unbinder {
  public FileDetailActivity target;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
