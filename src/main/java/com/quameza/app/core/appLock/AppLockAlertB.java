/*
 * Shows the same full-screen overlay lock screen as AppLockAlert, but offers both a gesture
 * pattern and a number pad wired to one password listener. updateAppInfo picks the starting input
 * from the controller's lock type and shows only that input. When a secret guard is set, it also
 * shows a link that opens SecretGuardActivity for the guarded package. showForPackage, the ad
 * listener and dismiss follow the same flow: add the window, show an ad or mark it pending, and on
 * a correct password unlock the package and remove the window.
 */
package com.quameza.app.core.appLock;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.Analytics;
import app.core.AppContext;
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

import android.content.Context;
import android.graphics.Paint;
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

import com.quameza.app.main.lock.SecretGuardActivity;
import com.quameza.app.view.GestureLockView;
import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.NumberLockLayout;
import com.qianhuan.master.fastclean.R;

public class AppLockAlertB {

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
    @BindView(R.id.layout_number_lock)
    public NumberLockLayout mLayoutNumberLock;
    @BindView(R.id.tv_change)
    public TextView mTvChange;

    public String packageName;
    /**
     * True shows the gesture view and false the number pad; updateAppInfo resets it from the lock
     * type, and the change link flips it.
     */
    public boolean isGestureMode = true;

    public AdManager lockAdManager;
    public LockController lockSettings;
    public boolean adPending = false;

    public AdListener adListener = new SimpleAdListener() {
        @Override
        public void onAdImpression(AdInfo info, Object adObject) {
            super.onAdImpression(info, adObject);
            if (TextUtils.equals(info.getAdKey(), "view_app_lock")) {
                // Screen width in dp less 40; if px2dp gives 360, the value reported is 320.
                int screenWidth = ScreenUtils2.px2dp(context, ScreenUtils2.getScreenWidth(context));
                Analytics.report("view_app_lock", "lock", screenWidth - 40, 0);
            }

        }

        @Override
        public void onAdLoaded(AdInfo info, Object adObject) {
            super.onAdLoaded(info, adObject);
            // Acts only while waiting for an ad with this key; a failed showAd leaves the flag set
            // for the next load.
            if (adPending && TextUtils.equals(info.getAdKey(), "view_app_lock")) {
                if (lockAdManager.showAd("view_app_lock", mFlAd)) {
                    adPending = false;
                }
            }
        }
    };

    public AppLockAlertB(Context context) {
        this.context = context;
        this.rootView = View.inflate(context, R.layout.alert_app_lock_b, null);
        ButterKnife.bind(this, rootView);

        lockAdManager = ServiceLocator.getInstance().create(AdManager.class);
        // lockSettings has to be set before setupPasswordCheck, which reads the pattern-visibility
        // setting from it at once.
        lockSettings = ServiceLocator4.getInstance().create(LockController.class);

        setupPasswordCheck();
    }


    /**
     * Behaves like AppLockAlert.showOverlay: it returns false for a null view or for any exception
     * thrown while adding the window.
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
     * One try block covers all three steps, so a failed removal skips the ad load and listener
     * removal and only prints the error.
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

    public final void setupPasswordCheck() {
        mViewLock.setLockViewStatus(3);
        // Whether the drawn pattern stays visible is read from the stored setting once, at
        // construction.
        mViewLock.setIsCanVisiblePattern(lockSettings.isPatternVisible());
        mLayoutNumberLock.setLockLayoutStatus(3);

        // One listener serves both inputs, so gesture and number entries are checked against the
        // same stored password and end the same way.
        PasswordCheckListener listener = new PasswordCheckListener() {
            @Override
            public boolean isUnlockSuccess(String password) {
                // A null controller or empty input fails; otherwise the input must equal the
                // stored password exactly.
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
                // Unlocks the package from the last showForPackage before the overlay is removed.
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
        mLayoutNumberLock.setOnCheckPasswordListener(listener);
    }

    public final void updateAppInfo() {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // Lock type 0 starts in gesture mode; any other value starts on the number pad.
        isGestureMode = lockSettings.getLockType() == 0;

        mTvAppLockTitle.setVisibility(View.GONE);
        mTvAppLockHint.setVisibility(View.GONE);
        mTvChange.setVisibility(View.GONE);
        mTvAppLockIcon.setVisibility(View.VISIBLE);
        mTvAppLockName.setVisibility(View.VISIBLE);
        mMyToolbar.setVisibility(View.INVISIBLE);
        mLayoutNumberLock.resetNumberLockLayout();

        Drawable icon = PackageUtils.getAppIcon(context, packageName);
        String name = PackageUtils.getAppName(context, packageName);
        if (icon != null) {
            mTvAppLockIcon.setImageDrawable(icon);
        }
        mTvAppLockName.setText(name);


        // Paint.setFlags replaces the paint's flags with the underline flag alone.
        mTvChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Setting the listener on each show replaces the earlier one. The link's current text
        // decides its role: the forget-password string opens the secret-guard screen with mode 101
        // and the package, and any other text flips the input mode.
        mTvChange.setOnClickListener(view -> {
            if (TextUtils.equals(mTvChange.getText().toString(), context.getString(R.string.forget_password_text))) {
                SecretGuardActivity.startWithMode(AppContext.getContext(), 101, packageName);
            } else {
                isGestureMode = !isGestureMode;
                updateLockViewVisibility();
            }
        });

        // The link stays hidden unless a secret guard is set; in that case it shows the
        // forget-password text.
        updateLockViewVisibility();
        if (lockSettings.isSecretGuardSet()) {
            mTvChange.setText(context.getString(R.string.forget_password_text));
            mTvChange.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden input's space reserved, so switching does not
     * shift the layout.
     */
    public final void updateLockViewVisibility() {
        mLayoutNumberLock.setVisibility(isGestureMode ? View.INVISIBLE : View.VISIBLE);
        mViewLock.setVisibility(isGestureMode ? View.VISIBLE : View.INVISIBLE);
    }

    public void showForPackage(String packageName) {
        this.packageName = packageName;

        // Attached before any ad request, so a load that completes later still reaches onAdLoaded.
        lockAdManager.addListener(adListener);

        updateAppInfo();

        // Removing first lets a repeated call re-show the overlay, because addView rejects a view
        // the window manager already holds.
        FloatWindowUtils.removeFloatView(context, rootView);
        boolean result = showOverlay(context, rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (result) {
            StatsLogger.log("view_app_lock");
            // With no ad ready, the slot is marked pending and the width is reported anyway.
            if (!lockAdManager.showAd("view_app_lock", mFlAd)) {
                adPending = true;
                int screenWidth = ScreenUtils2.px2dp(context, ScreenUtils2.getScreenWidth(context));
                Analytics.report("view_app_lock", "lock", screenWidth - 40, 0);
            }
        }
        // Counted on every call, whether or not the window was added.
        EventTracker.trackShow("outapp");
    }

}
