/*
 * Connects a MoreFragment to its inflated layout. Ten tool labels are stored into the fragment's
 * fields. Fifteen views, those ten plus five bound only for clicks, get a debounced listener that
 * forwards the tapped view to onViewClicked. Each clicked view is also kept in a field here, so
 * unbind can later detach exactly those listeners. The constructor runs on the UI thread once the
 * layout exists, and unbind may be called once; a second call throws.
 */
package com.quameza.app.main.morefunction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the bindings as cleared.
   */
  public MoreFragment target;

  /**
   * Each view field here holds one clicked view only so unbind can remove its listener; all
   * fifteen are assigned in the constructor.
   */
  public View boostView;

  public View cleanView;

  public View deepBoostView;

  public View batteryView;

  public View coolerView;

  public View deepCleanView;

  public View notificationCleanerView;

  public View appManagerView;

  public View wechatCleanerView;

  public View videoCleanerView;

  public View notificationAppLockView;

  public View downloadCleanView;

  public View alikeView;

  public View privatePhotoView;

  public View spaceCleanView;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // layout lacking any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_boost, "field 'mTvBoost' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the fragment field.
    target.mTvBoost = Utils.castView(view, R.id.tv_boost, "field 'mTvBoost'", TextView.class);
    boostView = view;
    // The debouncing listener drops clicks that come before it re-enables itself, so a quick
    // double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    // Clean taps reach the branch that checks isUnderProtection(0) before choosing a screen.
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onViewClicked'");
    target.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deep_boost, "field 'mTvDeepBoost' and method 'onViewClicked'");
    target.mTvDeepBoost = Utils.castView(view, R.id.tv_deep_boost, "field 'mTvDeepBoost'", TextView.class);
    deepBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery, "field 'mTvBattery' and method 'onViewClicked'");
    target.mTvBattery = Utils.castView(view, R.id.tv_battery, "field 'mTvBattery'", TextView.class);
    batteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cooler taps reach the branch that always opens CourseAnimActivity with index 2.
    view = Utils.findRequiredView(source, R.id.tv_cooler, "field 'mTvCooler' and method 'onViewClicked'");
    target.mTvCooler = Utils.castView(view, R.id.tv_cooler, "field 'mTvCooler'", TextView.class);
    coolerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deep_clean, "field 'mTvDeepClean' and method 'onViewClicked'");
    target.mTvDeepClean = Utils.castView(view, R.id.tv_deep_clean, "field 'mTvDeepClean'", TextView.class);
    deepCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification_cleaner, "field 'mTvNotificationCleaner' and method 'onViewClicked'");
    target.mTvNotificationCleaner = Utils.castView(view, R.id.tv_notification_cleaner, "field 'mTvNotificationCleaner'", TextView.class);
    notificationCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_manager, "field 'mTvAppManager' and method 'onViewClicked'");
    target.mTvAppManager = Utils.castView(view, R.id.tv_app_manager, "field 'mTvAppManager'", TextView.class);
    appManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_cleaner, "field 'mTvWechatCleaner' and method 'onViewClicked'");
    target.mTvWechatCleaner = Utils.castView(view, R.id.tv_wechat_cleaner, "field 'mTvWechatCleaner'", TextView.class);
    wechatCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_cleaner, "field 'mTvVideoCleaner' and method 'onViewClicked'");
    target.mTvVideoCleaner = Utils.castView(view, R.id.tv_video_cleaner, "field 'mTvVideoCleaner'", TextView.class);
    videoCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next five ids only have click handling; the fragment has no field for them, so nothing
    // is cast or assigned.
    view = Utils.findRequiredView(source, R.id.tv_notification_app_lock, "method 'onViewClicked'");
    // The app-lock tap leads to the branch that picks the guide or the lock screen by whether a
    // lock password exists.
    notificationAppLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_clean, "method 'onViewClicked'");
    downloadCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alike, "method 'onViewClicked'");
    alikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_photo, "method 'onViewClicked'");
    privatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_clean, "method 'onViewClicked'");
    spaceCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // Fails fast on a repeated call, before any view reference is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten label fields exist on the fragment; the five click-only views have nothing to
    // clear there.
    target.mTvBoost = null;
    target.mTvClean = null;
    target.mTvDeepBoost = null;
    target.mTvBattery = null;
    target.mTvCooler = null;
    target.mTvDeepClean = null;
    target.mTvNotificationCleaner = null;
    target.mTvAppManager = null;
    target.mTvWechatCleaner = null;
    target.mTvVideoCleaner = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbinding.
    boostView.setOnClickListener(null);
    boostView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    deepBoostView.setOnClickListener(null);
    deepBoostView = null;
    batteryView.setOnClickListener(null);
    batteryView = null;
    coolerView.setOnClickListener(null);
    coolerView = null;
    deepCleanView.setOnClickListener(null);
    deepCleanView = null;
    notificationCleanerView.setOnClickListener(null);
    notificationCleanerView = null;
    appManagerView.setOnClickListener(null);
    appManagerView = null;
    wechatCleanerView.setOnClickListener(null);
    wechatCleanerView = null;
    videoCleanerView.setOnClickListener(null);
    videoCleanerView = null;
    notificationAppLockView.setOnClickListener(null);
    notificationAppLockView = null;
    downloadCleanView.setOnClickListener(null);
    downloadCleanView = null;
    alikeView.setOnClickListener(null);
    alikeView = null;
    privatePhotoView.setOnClickListener(null);
    privatePhotoView = null;
    spaceCleanView.setOnClickListener(null);
    spaceCleanView = null;
  }
}
