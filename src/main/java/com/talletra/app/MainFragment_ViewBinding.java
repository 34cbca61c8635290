/*
 * Looks up the views of a fragment's root layout, stores them in MainFragment fields, and routes
 * clicks from twenty views to the fragment's single onViewClicked method. The constructor resolves
 * every id with ButterKnife's Utils, which throws when a required id is absent or has the wrong
 * type. The description string passed with each lookup names the field or method in that
 * exception. Each clickable view is also kept in a field of this class so unbind can detach its
 * listener. unbind is valid once, after construction; it clears the fragment's fields and the
 * listeners.
 */
package com.talletra.app;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.MyNestedScrollView;
import com.quameza.app.view.MyViewPager;
import com.evvetec.permission.view.FixImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.qianhuan.master.fastclean.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  public MainFragment target;

  /**
   * Each of these twenty view fields is held only so unbind can remove its click listener. The fl
   * and tv ones have no matching fragment field at all.
   */
  public View ivRightView;

  public View ivTopView;

  public View ivFixView;

  public View fl1View;

  public View fl2View;

  public View fl3View;

  public View fl4View;

  public View fl5View;

  public View fl6View;

  public View tvTitleView;

  public View tvDeepBoostView;

  public View tvDeepCleanView;

  public View tvNotificationCleanerView;

  public View tvAppManagerView;

  public View tvNotificationAppLockView;

  public View tvDownloadCleanView;

  public View tvWechatCleanerView;

  public View tvVideoCleanerView;

  public View tvAlikeView;

  public View tvPrivatePhotoView;

  /**
   * Must run on the UI thread. source is the root whose subtree holds every id used below.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the type cast in one step, e.g. failing if
    // tv_drag_label is not a TextView.
    target.tvDragLabel = Utils.findRequiredViewAsType(source, R.id.tv_drag_label, "field 'tvDragLabel'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    // Reused as a scratch variable for each clickable view, so every click block must assign it
    // before use.
    View view;
    // The description names both the field and the method because this view is bound to both.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty clickable views funnel into the same method with the tapped view as p0, so
        // the fragment must tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.view_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    target.ivHomeUp = Utils.findRequiredViewAsType(source, R.id.iv_home_up, "field 'ivHomeUp'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", MyNestedScrollView.class);
    target.mLLBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLLBottom'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.relFragment = Utils.findRequiredViewAsType(source, R.id.rel_fragment, "field 'relFragment'", RelativeLayout.class);
    target.relBackground = Utils.findRequiredViewAsType(source, R.id.rel_background, "field 'relBackground'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_fix is a FixImageView, whose constructor already set its own click handler; the
    // setOnClickListener below replaces it. Tapping it therefore reaches the fragment's
    // onViewClicked instead of that default handler.
    view = Utils.findRequiredView(source, R.id.iv_fix, "field 'mIvFix' and method 'onViewClicked'");
    target.mIvFix = Utils.castView(view, R.id.iv_fix, "field 'mIvFix'", FixImageView.class);
    ivFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to the method only, with no fragment field, so the reference kept here is the only way
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.fl_1, "method 'onViewClicked'");
    fl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_2, "method 'onViewClicked'");
    fl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_3, "method 'onViewClicked'");
    fl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_4, "method 'onViewClicked'");
    fl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_5, "method 'onViewClicked'");
    fl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_6, "method 'onViewClicked'");
    fl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title is another method-only binding; it is kept just so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deep_boost, "method 'onViewClicked'");
    tvDeepBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deep_clean, "method 'onViewClicked'");
    tvDeepCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification_cleaner, "method 'onViewClicked'");
    tvNotificationCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_manager, "method 'onViewClicked'");
    tvAppManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other tv views, this one exists in the fragment only through its click route.
    view = Utils.findRequiredView(source, R.id.tv_notification_app_lock, "method 'onViewClicked'");
    tvNotificationAppLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_clean, "method 'onViewClicked'");
    tvDownloadCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_cleaner, "method 'onViewClicked'");
    tvWechatCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_cleaner, "method 'onViewClicked'");
    tvVideoCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alike, "method 'onViewClicked'");
    tvAlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; if any earlier required id were missing, the exception would already have
    // stopped the constructor before this point.
    view = Utils.findRequiredView(source, R.id.tv_private_photo, "method 'onViewClicked'");
    tvPrivatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target null and throws, which is why repeated unbinding fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so a reentrant call also hits the check above.
    this.target = null;

    // Nulling these lets the fragment drop its references to views of a hierarchy that is going
    // away.
    target.tvDragLabel = null;
    target.mViewPager = null;
    target.mLlIndicator = null;
    target.mIvRight = null;
    target.llTop = null;
    target.appBarLayout = null;
    target.flBottom = null;
    target.ivHomeUp = null;
    target.mNestedScrollView = null;
    target.mLLBottom = null;
    target.rlTitle = null;
    target.relFragment = null;
    target.relBackground = null;
    target.ivTop = null;
    target.mIvFix = null;

    // Each anonymous listener captures target, so clearing it stops the views from holding the
    // fragment. The field is then nulled to drop the view as well.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivFixView.setOnClickListener(null);
    ivFixView = null;
    fl1View.setOnClickListener(null);
    fl1View = null;
    fl2View.setOnClickListener(null);
    fl2View = null;
    fl3View.setOnClickListener(null);
    fl3View = null;
    fl4View.setOnClickListener(null);
    fl4View = null;
    fl5View.setOnClickListener(null);
    fl5View = null;
    // The fl views have no fragment field, so this class holds the only reference that has to be
    // released.
    fl6View.setOnClickListener(null);
    fl6View = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvDeepBoostView.setOnClickListener(null);
    tvDeepBoostView = null;
    tvDeepCleanView.setOnClickListener(null);
    tvDeepCleanView = null;
    tvNotificationCleanerView.setOnClickListener(null);
    tvNotificationCleanerView = null;
    tvAppManagerView.setOnClickListener(null);
    tvAppManagerView = null;
    tvNotificationAppLockView.setOnClickListener(null);
    tvNotificationAppLockView = null;
    tvDownloadCleanView.setOnClickListener(null);
    tvDownloadCleanView = null;
    tvWechatCleanerView.setOnClickListener(null);
    tvWechatCleanerView = null;
    tvVideoCleanerView.setOnClickListener(null);
    tvVideoCleanerView = null;
    tvAlikeView.setOnClickListener(null);
    tvAlikeView = null;
    // The last of the twenty; all the view fields must still be set here, because nothing else
    // nulls them before this.
    tvPrivatePhotoView.setOnClickListener(null);
    tvPrivatePhotoView = null;
  }
}
