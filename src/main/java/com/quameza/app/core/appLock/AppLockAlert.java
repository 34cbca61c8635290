/*
 * Shows a full-screen overlay lock screen over another app and unlocks it with a gesture pattern
 * checked against the stored password. showForPackage records the target package, fills in its
 * icon and name, adds the window and tries to place an ad in the ad frame. If no ad is ready, it
 * marks the slot pending so the ad listener fills it once one loads. A correct pattern unlocks the
 * package through the lock controller and calls dismiss, which removes the window, requests the
 * next ad and detaches the listener.
 */
package com.quameza.app.core.appLock;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.Analytics;
import app.core.EventTracker;
import app.core.LockController;
import app.core.FloatWindowUtils;
import app.core.PackageUtils;
import app.core.PasswordCheckListener;
import app.core.ScreenUtils2;
import app.core.ServiceLocator;
import app.core.ServiceLocator4;
import app.core.SimpleAdListener;
import app.core.StatsLogger;
import app.core.StringUtils;
import app.core.ToastUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.view.GestureLockView;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class AppLockAlert {

    public Context context;
    public View rootView;
    @BindView(R.id.tv_app_lock_title)
    public TextView mTvAppLockTitle;
    @BindView(R.id.tv_app_lock_hint)
    public TextView mTvAppLockHint;
    @BindView(R.id.tv_app_lock_icon)
    public ImageView mTvAppLockIcon;
    @BindView(R.id.tv_app_lock_name)
    public TextView mTvAppLockName;
    @BindView(R.id.view_lock)
    public GestureLockView mViewLock;
    @BindView(R.id.fl_ad)
    public FrameLayout mFlAd;
    @BindView(R.id.my_toolbar)
    public MyToolbar mMyToolbar;

    /**
     * Package the overlay currently guards; showForPackage sets it and onAppLockSuccess passes it
     * to unlockApp.
     */
    public String packageName;

    public AdManager lockAdManager;
    public LockController lockSettings;
    /**
     * Set when a show finds no ad ready, and cleared only once onAdLoaded manages to show one.
     */
    public boolean adPending = false;

    public AdListener adListener = new SimpleAdListener() {
        @Override
        public void onAdImpression(AdInfo info, Object adObject) {
            super.onAdImpression(info, adObject);
            if (TextUtils.equals(info.getAdKey(), "view_app_lock")) {
                // Reports the frame width in dp less 40; if px2dp turns the screen width into 360,
                // the value reported is 320.
                int screenWidth = ScreenUtils2.px2dp(context, ScreenUtils2.getScreenWidth(context));
                Analytics.report("view_app_lock", "lock", screenWidth - 40, 0);
            }

        }

        @Override
        public void onAdLoaded(AdInfo info, Object adObject) {
            super.onAdLoaded(info, adObject);
            // Acts only while a show waits for this overlay's ad key; if showAd still fails, the
            // flag stays set for the next load.
            if (adPending && TextUtils.equals(info.getAdKey(), "view_app_lock")) {
                if (lockAdManager.showAd("view_app_lock", mFlAd)) {
                    adPending = false;
                }
            }
        }
    };

    public AppLockAlert(Context context) {
        this.context = context;
        this.rootView = View.inflate(context, R.layout.alert_app_lock, null);
        // Binding must follow inflation because it fills the @BindView fields from rootView, and
        // every later method uses them.
        ButterKnife.bind(this, rootView);

        lockAdManager = ServiceLocator.getInstance().create(AdManager.class);
        lockSettings = ServiceLocator4.getInstance().create(LockController.class);

        // 首页按钮广播
        BroadcastReceiver homePressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                    if (TextUtils.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, intent.getAction())) {
                        String reason = intent.getStringExtra("reason");
                        if (TextUtils.equals(reason, "homekey")
                                || TextUtils.equals(reason, "recentapps")) {
                            dismiss();
                        }
                    }
                }
            }
        };
        setupLockView();
    }


    /**
     * Adds the view as a centered translucent window of the given size, using the application
     * overlay type from API 26 and the system alert type below it. It returns false for a null
     * view or when adding throws, so callers must check the result.
     */
    public static boolean showOverlay(Context context, View view, int width, int height) {
        if (view == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.TRANSPARENT;
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = Gravity.CENTER;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(view, layoutParams);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * All three steps share one try block, so if removal fails, the ad load and listener removal
     * are skipped and the error is only printed.
     */
    public void dismiss() {
        try {
            FloatWindowUtils.removeFloatView(context, rootView);
            lockAdManager.loadAd("view_app_lock");
            lockAdManager.removeListener(adListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupLockView() {
        mViewLock.setLockViewStatus(3);
        PasswordCheckListener listener = new PasswordCheckListener() {
            @Override
            public boolean isUnlockSuccess(String password) {
                if (lockSettings != null && !StringUtils.isEmpty(password)) {
                    return password.equals(lockSettings.getPassword());
                } else {
                    return false;
                }
            }

            @Override
            public void onSetPasswordSuccess(String newPassword, int passwordType) {
            }

            @Override
            public void onAppLockSuccess() {
                EventTracker.trackUnlock("outapp");
                lockSettings.unlockApp(packageName);
                // 关闭界面
                dismiss();
            }

            @Override
            public void onAppLockFailure() {
                ToastUtils.show("解锁失败,请重新尝试");
            }


            @Override
            public void onSetPasswordFailure() {

            }

            @Override
            public void onResetFailure() {

            }

            @Override
            public void onFirstInputComplete(int currentPasswordMode) {

            }
        };
        mViewLock.setOnCheckPasswordListener(listener);
    }

    /**
     * Without a package it returns early and leaves title and hint as laid out; otherwise it swaps
     * them for the app's icon and name and hides the toolbar while keeping its space.
     */
    public final void updateAppInfo() {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        mTvAppLockTitle.setVisibility(View.GONE);
        mTvAppLockHint.setVisibility(View.GONE);
        mTvAppLockIcon.setVisibility(View.VISIBLE);
        mTvAppLockName.setVisibility(View.VISIBLE);
        mMyToolbar.setVisibility(View.INVISIBLE);

        Drawable icon = PackageUtils.getAppIcon(context, packageName);
        String name = PackageUtils.getAppName(context, packageName);
        if (icon != null) {
            mTvAppLockIcon.setImageDrawable(icon);
        }
        mTvAppLockName.setText(name);
    }

    public void showForPackage(String packageName) {
        this.packageName = packageName;

        // Attached before any ad is requested, so a load finishing after this call still reaches
        // onAdLoaded.
        lockAdManager.addListener(adListener);

        updateAppInfo();

        // Removing first lets a repeated call re-show the overlay instead of adding a view the
        // window manager already holds, which addView rejects.
        FloatWindowUtils.removeFloatView(context, rootView);
        boolean result = showOverlay(context, rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (result) {
            StatsLogger.log("view_app_lock");
            // When no ad is ready, the slot is marked pending and the width is reported anyway.
            if (!lockAdManager.showAd("view_app_lock", mFlAd)) {
                adPending = true;
                int screenWidth = ScreenUtils2.px2dp(context, ScreenUtils2.getScreenWidth(context));
                Analytics.report("view_app_lock", "lock", screenWidth - 40, 0);
            }
        }
        // Counted on every call, even when the window was not added.
        EventTracker.trackShow("outapp");
    }
}
