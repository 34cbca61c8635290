/*
 * Connects an ALikeActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's field. For the four category rows and the tv_alike_right label, it also
 * attaches a debounced click listener that calls the activity's onViewClicked. These clickable
 * views are kept in this object's fields as well, so unbind can detach their listeners. unbind
 * runs once, on the UI thread, and nulls the activity's fields, after which updateViews returns
 * early.
 */
package com.quameza.app.main.alike;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class ALikeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; nulled first in unbind so a repeated call is detected.
   */
  public ALikeActivity target;

  /**
   * References kept only to remove click listeners in unbind.
   */
  public View viewRlItemImg;

  public View viewRlItemDim;

  public View viewRlItemCache;

  public View viewRlItemScreen;

  public View viewTvAlikeRight;

  /**
   * Any required id missing from source, or a view of the wrong class, throws during construction,
   * so a layout mismatch surfaces as soon as the screen is bound.
   */
  @UiThread
  public ALikeActivity_ViewBinding(ALikeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvPhotoFindUnit = Utils.findRequiredViewAsType(source, R.id.tv_photo_find_unit, "field 'mTvPhotoFindUnit'", TextView.class);
    target.mTvPhotoFindSize = Utils.findRequiredViewAsType(source, R.id.tv_photo_find_size, "field 'mTvPhotoFindSize'", TextView.class);
    target.mTvAlikeItemImgSize = Utils.findRequiredViewAsType(source, R.id.tv_alike_item_img_size, "field 'mTvAlikeItemImgSize'", TextView.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // the thrown error. The found view is cast once for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.rl_item_img, "field 'mRlItemImg' and method 'onViewClicked'");
    // castView throws if the view under rl_item_img is not a RelativeLayout.
    target.mRlItemImg = Utils.castView(view, R.id.rl_item_img, "field 'mRlItemImg'", RelativeLayout.class);
    viewRlItemImg = view;
    // Debounced so a rapid double tap opens the item screen only once; the activity switches on
    // clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvAlikeItemDimSize = Utils.findRequiredViewAsType(source, R.id.tv_alike_item_dim_size, "field 'mTvAlikeItemDimSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_dim, "field 'mRlItemDim' and method 'onViewClicked'");
    target.mRlItemDim = Utils.castView(view, R.id.rl_item_dim, "field 'mRlItemDim'", RelativeLayout.class);
    viewRlItemDim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvAlikeItemCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_alike_item_cache_size, "field 'mTvAlikeItemCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_cache, "field 'mRlItemCache' and method 'onViewClicked'");
    target.mRlItemCache = Utils.castView(view, R.id.rl_item_cache, "field 'mRlItemCache'", RelativeLayout.class);
    viewRlItemCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvAlikeItemScreenSize = Utils.findRequiredViewAsType(source, R.id.tv_alike_item_screen_size, "field 'mTvAlikeItemScreenSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_screen, "field 'mRlItemScreen' and method 'onViewClicked'");
    target.mRlItemScreen = Utils.castView(view, R.id.rl_item_screen, "field 'mRlItemScreen'", RelativeLayout.class);
    viewRlItemScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mIvImg1'", ImageView.class);
    target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvImg2'", ImageView.class);
    target.mIvImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'mIvImg3'", ImageView.class);
    target.mIvImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'mIvImg4'", ImageView.class);
    target.mLlImgList = Utils.findRequiredViewAsType(source, R.id.ll_img_list, "field 'mLlImgList'", LinearLayout.class);
    target.mRelAlikeImg = Utils.findRequiredViewAsType(source, R.id.rel_alike_img, "field 'mRelAlikeImg'", RelativeLayout.class);
    target.mLlAlikeItem = Utils.findRequiredViewAsType(source, R.id.ll_alike_item, "field 'mLlAlikeItem'", LinearLayout.class);
    target.mViewProgressbar = Utils.findRequiredViewAsType(source, R.id.view_progressbar, "field 'mViewProgressbar'", ProgressBar.class);
    target.mTvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'mTvPhotoCount'", TextView.class);
    target.mRlImgAlike = Utils.findRequiredViewAsType(source, R.id.rl_img_alike, "field 'mRlImgAlike'", RelativeLayout.class);
    target.alikeProgressbar = Utils.findRequiredViewAsType(source, R.id.alike_progressbar, "field 'alikeProgressbar'", ProgressBar.class);
    // tv_alike_right gets a listener but no activity field, so only this binding holds a reference
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_alike_right, "method 'onViewClicked'");
    viewTvAlikeRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ALikeActivity target = this.target;
    // A second call throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes updateViews bail out if a scan callback arrives after unbind.
    target.mToolbar = null;
    target.mTvPhotoFindUnit = null;
    target.mTvPhotoFindSize = null;
    target.mTvAlikeItemImgSize = null;
    target.mRlItemImg = null;
    target.mTvAlikeItemDimSize = null;
    target.mRlItemDim = null;
    target.mTvAlikeItemCacheSize = null;
    target.mRlItemCache = null;
    target.mTvAlikeItemScreenSize = null;
    target.mRlItemScreen = null;
    target.mIvImg1 = null;
    target.mIvImg2 = null;
    target.mIvImg3 = null;
    target.mIvImg4 = null;
    target.mLlImgList = null;
    target.mRelAlikeImg = null;
    target.mLlAlikeItem = null;
    target.mViewProgressbar = null;
    target.mTvPhotoCount = null;
    target.mRlImgAlike = null;
    target.alikeProgressbar = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // classes.
    viewRlItemImg.setOnClickListener(null);
    viewRlItemImg = null;
    viewRlItemDim.setOnClickListener(null);
    viewRlItemDim = null;
    viewRlItemCache.setOnClickListener(null);
    viewRlItemCache = null;
    viewRlItemScreen.setOnClickListener(null);
    viewRlItemScreen = null;
    viewTvAlikeRight.setOnClickListener(null);
    viewTvAlikeRight = null;
  }
}
