/*
 * Binds the toolbar, tab layout, pager and clean button of DownLoadCleanActivity by id and loads
 * its tab titles from a string-array resource. Each view lookup throws an exception naming the
 * field when the id is absent or the view has another type. unbind nulls the four view fields, may
 * run only once, and leaves mTabs set.
 */
package com.quameza.app.main.download_clean;

import butterknife.internal.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.google.android.material.tabs.TabLayout;
import com.qianhuan.master.fastclean.R;

public class DownLoadCleanActivity_ViewBinding implements Unbinder {
  public DownLoadCleanActivity target;

  @UiThread
  public DownLoadCleanActivity_ViewBinding(DownLoadCleanActivity target, View source) {
    this.target = target;

    target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
    target.mViewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'mViewTab'", TabLayout.class);
    target.mViewViewpager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'mViewViewpager'", ViewPager.class);
    target.mBtDownloadClean = Utils.findRequiredViewAsType(source, R.id.bt_download_clean, "field 'mBtDownloadClean'", Button.class);
    // The array is read through the source view's context, so it needs no view of its own.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These strings become the pager titles through TabPagerAdapter.getPageTitle.
    target.mTabs = res.getStringArray(R.array.download_clean_tab);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyToolbar = null;
    target.mViewTab = null;
    target.mViewViewpager = null;
    target.mBtDownloadClean = null;
  }
}
