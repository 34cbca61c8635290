/*
 * Connects AppLockSecretSettingActivity's switch, its three lock mode views and the reset password
 * view to their fields and to onViewClicked, and undoes all of it in unbind. Each of the five
 * views gets its own DebouncingOnClickListener that passes the clicked view through, so
 * onViewClicked can branch on its id. The five private View fields are kept so unbind can remove
 * those listeners. unbind throws if the bindings were already cleared.
 */
package com.quameza.app.main.lock;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianhuan.master.fastclean.R;

public class AppLockSecretSettingActivity_ViewBinding implements Unbinder {
  private AppLockSecretSettingActivity target;

  /**
   * Views that hold click listeners, kept for unbind; the reset password view has no activity
   * field.
   */
  private View switchView;

  private View screenOffLockView;

  private View exitAppLockView;

  private View fiveMinLockView;

  private View resetPasswordView;

  @UiThread
  public AppLockSecretSettingActivity_ViewBinding(final AppLockSecretSettingActivity target,
      View source) {
    this.target = target;

    // Each lookup's message names both the field and the method, so a missing id reports
    // everything that depends on it.
    View view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed in is the one that was clicked, and its id picks the branch in
        // onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_off_lock, "field 'tvScreenOffLock' and method 'onViewClicked'");
    target.tvScreenOffLock = Utils.castView(view, R.id.tv_screen_off_lock, "field 'tvScreenOffLock'", TextView.class);
    screenOffLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_app_lock, "field 'tvExitAppLock' and method 'onViewClicked'");
    target.tvExitAppLock = Utils.castView(view, R.id.tv_exit_app_lock, "field 'tvExitAppLock'", TextView.class);
    exitAppLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_app_five_min_lock, "field 'tvExitAppFiveMinLock' and method 'onViewClicked'");
    target.tvExitAppFiveMinLock = Utils.castView(view, R.id.tv_exit_app_five_min_lock, "field 'tvExitAppFiveMinLock'", TextView.class);
    fiveMinLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only looked up and given a listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "method 'onViewClicked'");
    resetPasswordView = view;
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
    AppLockSecretSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of touching fields that
    // are already null.
    this.target = null;

    target.ivSwitch = null;
    target.tvScreenOffLock = null;
    target.tvExitAppLock = null;
    target.tvExitAppFiveMinLock = null;

    // Removing each listener drops its hold on the activity before the view references are
    // cleared.
    switchView.setOnClickListener(null);
    switchView = null;
    screenOffLockView.setOnClickListener(null);
    screenOffLockView = null;
    exitAppLockView.setOnClickListener(null);
    exitAppLockView = null;
    fiveMinLockView.setOnClickListener(null);
    fiveMinLockView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
  }
}
