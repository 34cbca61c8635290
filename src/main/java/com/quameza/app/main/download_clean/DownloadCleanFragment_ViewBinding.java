/*
 * Connects the fragment's annotated view fields to views in its layout and later clears them
 * again. The constructor looks up each id in the source view with Utils.findRequiredViewAsType,
 * which fails with the given field description when a view is missing or has another type. It also
 * keeps the fragment as its target. unbind sets every one of those fields and the target to null,
 * so a second call throws IllegalStateException.
 */
package com.quameza.app.main.download_clean;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class DownloadCleanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind detects a repeated call by finding
   * it null.
   */
  private DownloadCleanFragment target;

  /**
   * Must run on the UI thread. All fifteen fields are assigned here, so the fragment can use its
   * views once this returns. Each id and class must match both the layout and the field's declared
   * type.
   */
  @UiThread
  public DownloadCleanFragment_ViewBinding(DownloadCleanFragment target, View source) {
    this.target = target;

    target.mTvWeekBeforeTitle = Utils.findRequiredViewAsType(source, R.id.tv_week_before_title, "field 'mTvWeekBeforeTitle'", TextView.class);
    target.mTvWeekBeforeTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_week_before_total_size, "field 'mTvWeekBeforeTotalSize'", TextView.class);
    target.mIvWeekBeforeSelect = Utils.findRequiredViewAsType(source, R.id.iv_week_before_select, "field 'mIvWeekBeforeSelect'", ImageView.class);
    target.mRlTopWeekBefore = Utils.findRequiredViewAsType(source, R.id.rl_top_week_before, "field 'mRlTopWeekBefore'", RelativeLayout.class);
    target.mViewRecyclerWeekBefore = Utils.findRequiredViewAsType(source, R.id.view_recycler_week_before, "field 'mViewRecyclerWeekBefore'", RecyclerView.class);
    target.mRlGroupWeekBefore = Utils.findRequiredViewAsType(source, R.id.rl_group_week_before, "field 'mRlGroupWeekBefore'", LinearLayout.class);
    target.mTvWeekInTitle = Utils.findRequiredViewAsType(source, R.id.tv_week_in_title, "field 'mTvWeekInTitle'", TextView.class);
    target.mTvWeekInTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_week_in_total_size, "field 'mTvWeekInTotalSize'", TextView.class);
    target.mIvWeekInSelect = Utils.findRequiredViewAsType(source, R.id.iv_week_in_select, "field 'mIvWeekInSelect'", ImageView.class);
    target.mRlTopWeekIn = Utils.findRequiredViewAsType(source, R.id.rl_top_week_in, "field 'mRlTopWeekIn'", RelativeLayout.class);
    target.mViewRecyclerWeekIn = Utils.findRequiredViewAsType(source, R.id.view_recycler_week_in, "field 'mViewRecyclerWeekIn'", RecyclerView.class);
    target.mRlGroupWeekIn = Utils.findRequiredViewAsType(source, R.id.rl_group_week_in, "field 'mRlGroupWeekIn'", LinearLayout.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
    target.mIvBeforeExpand = Utils.findRequiredViewAsType(source, R.id.iv_before_expand, "field 'mIvBeforeExpand'", ImageView.class);
    target.mIvInExpand = Utils.findRequiredViewAsType(source, R.id.iv_in_expand, "field 'mIvInExpand'", ImageView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this as well. The target is copied to a
   * local and cleared first, so this object keeps no reference to the fragment afterward.
   */
  @Override
  @CallSuper
  public void unbind() {
    DownloadCleanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null is what makes the fragment's refreshData checks on
    // mRlGroupWeekBefore and mRlGroupWeekIn return early once bindings are gone.
    target.mTvWeekBeforeTitle = null;
    target.mTvWeekBeforeTotalSize = null;
    target.mIvWeekBeforeSelect = null;
    target.mRlTopWeekBefore = null;
    target.mViewRecyclerWeekBefore = null;
    target.mRlGroupWeekBefore = null;
    target.mTvWeekInTitle = null;
    target.mTvWeekInTotalSize = null;
    target.mIvWeekInSelect = null;
    target.mRlTopWeekIn = null;
    target.mViewRecyclerWeekIn = null;
    target.mRlGroupWeekIn = null;
    target.mLlNone = null;
    target.mIvBeforeExpand = null;
    target.mIvInExpand = null;
  }
}
