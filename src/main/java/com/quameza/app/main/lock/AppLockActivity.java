/*
 * Screen for the gesture lock: it sets a new pattern over two entries, or checks the pattern to
 * unlock either the lock list (status 4) or one app (status 3). start picks this screen or the
 * number-lock variant. init reads the status and package name from the intent, gets a
 * LockController and registers a state listener, then gives the gesture view a
 * PasswordCheckListener whose callbacks update titles, save the password or unlock. The lockStatus
 * read in init drives every later callback, and the listener is removed when the activity
 * finishes.
 */
package com.quameza.app.main.lock;

import app.core.AppLockStats;
import app.core.BaseActivity;
import app.core.DeviceCheck;
import app.core.LockController;
import app.core.LockStateListener;
import app.core.PackageUtils;
import app.core.PasswordCheckListener;
import app.core.Prefs;
import app.core.ServiceLocator4;
import app.core.StringUtils;
import app.core.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quameza.app.view.GestureLockView;
import com.qianhuan.master.fastclean.R;

public class AppLockActivity extends BaseActivity {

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
    /**
     * Mode read from the intent extra, 1 when absent. Status 1 pairs with the initial title and
     * status 2 with the confirm title below.
     */
    public int lockStatus = 1;
    public LockController presenter;
    public String packageName;
    /**
     * The LockController calls this once init has registered it. Only onUnlocked acts, and it uses
     * the same branches as onAppLockSuccess.
     */
    public LockStateListener lockCallback = new LockStateListener() {

        @Override
        public void onLockStart() {

        }

        @Override
        public void onUnlocked() {
            // 4: open the lock list, 3: unlock the app given by packageName
            if (lockStatus == 4) {
                AppLockListActivity.start(AppLockActivity.this);
            } else if (lockStatus == 3) {
                presenter.unlockApp(packageName);
            }
            finish();
        }

        @Override
        public void onLockCancel() {

        }
    };

    public static void start(Context context, int status) {
        // When the device check says so, the whole request goes to AppLockBActivity and this
        // screen is not opened.
        if (DeviceCheck.shouldUseNumberLock()) {
            AppLockBActivity.start(context, status);
        } else {
            Intent starter = new Intent(context, AppLockActivity.class);
            starter.putExtra("APP_LOCK_STATUS", status);
            // A context that is not an Activity has no task to join, so the platform requires
            // FLAG_ACTIVITY_NEW_TASK there.
            if (!(context instanceof Activity)) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(starter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            lockStatus = getIntent().getIntExtra("APP_LOCK_STATUS", 1);
            // Only read here. start does not put this extra, so the value is null unless another
            // caller adds it.
            packageName = getIntent().getStringExtra("APP_LOCK_PACKAGE_NAME");
        }
        presenter = ServiceLocator4.getInstance().create(LockController.class);
        // Must come before the password listener is set, since its callbacks read presenter.
        presenter.registerListener(this, lockCallback);
        initPasswordListener();
        showAppInfo();
        AppLockStats.onLockPageShow("app");
    }

    public final void initPasswordListener() {
        mViewLock.setLockViewStatus(lockStatus);
        mViewLock.setOnCheckPasswordListener(new PasswordCheckListener() {
            @Override
            public void onSetPasswordSuccess(String pwd, int len) {
                if (presenter != null) {
                    // An empty stored password means this is the first password ever set. In that
                    // case the lock is switched on in prefs and the enable event is counted once.
                    if (StringUtils.isEmpty(presenter.getPassword())) {
                        AppLockStats.onLockEnabled();
                        Prefs.putBoolean("app_lock_open", true);
                    }
                    presenter.setPassword(pwd, len);
                    AppLockListActivity.startAfterPasswordSet(AppLockActivity.this);
                    finish();
                }
            }

            @Override
            public void onFirstInputComplete(int lockLeftCount) {
                // Bound views are null after unbinding, so a late callback does nothing.
                if (mTvAppLockHint == null || mViewLock == null) {
                    return;
                }
                mTvAppLockTitle.setVisibility(View.VISIBLE);
                mTvAppLockHint.setVisibility(View.VISIBLE);
                mTvAppLockIcon.setVisibility(View.GONE);
                mTvAppLockName.setVisibility(View.GONE);
                mTvAppLockTitle.setText(R.string.app_lock_confirm_title);
                // The lockStatus field stays unchanged; only the view moves to its confirm step
                // (2).
                mViewLock.setLockViewStatus(2);
            }

            @Override
            public boolean isUnlockSuccess(String pwd) {
                if (presenter == null || StringUtils.isEmpty(pwd)) {
                    return false;
                }
                // Plain string comparison: "1234" against a stored "1234" is true, and an empty
                // entry is always false.
                return pwd.equals(presenter.getPassword());
            }

            @Override
            public void onAppLockFailure() {
                ToastUtils.show(AppLockActivity.this, "解锁失败,请重新尝试");
            }

            @Override
            public void onAppLockSuccess() {
                if (lockStatus == 4) {
                    AppLockListActivity.start(AppLockActivity.this);
                } else if (lockStatus == 3) {
                    presenter.unlockApp(packageName);
                }
                finish();
                AppLockStats.onUnlockSuccess("app");
            }

            @Override
            public void onResetFailure() {
                ToastUtils.show(AppLockActivity.this, "两次输入的密码不一致");
                if (mTvAppLockHint == null || mViewLock == null) {
                    return;
                }
                mTvAppLockTitle.setVisibility(View.VISIBLE);
                mTvAppLockHint.setVisibility(View.VISIBLE);
                mTvAppLockIcon.setVisibility(View.GONE);
                mTvAppLockName.setVisibility(View.GONE);
                mTvAppLockTitle.setText(R.string.app_lock_init_title);
                // Returns to the first entry (1) with the initial title, so the user draws the new
                // pattern twice again.
                mViewLock.setLockViewStatus(1);
            }

            @Override
            public void onSetPasswordFailure() {
                ToastUtils.show(AppLockActivity.this, "至少连接四个点");
            }
        });
    }

    public final void showAppInfo() {
        if (lockStatus == 3) {
            // Without a package name, the title and hint stay as laid out and no app icon or name
            // is shown.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            mTvAppLockTitle.setVisibility(View.GONE);
            mTvAppLockHint.setVisibility(View.GONE);
            mTvAppLockIcon.setVisibility(View.VISIBLE);
            mTvAppLockName.setVisibility(View.VISIBLE);
            Drawable drawable = PackageUtils.getAppIcon(this, packageName);
            String name = PackageUtils.getAppName(this, packageName);
            // A null icon leaves the image view as laid out; the name is set either way.
            if (drawable != null) {
                mTvAppLockIcon.setImageDrawable(drawable);
            }
            mTvAppLockName.setText(name);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing without finishing keeps the controller listener registered. It is removed only
        // when the activity is going away.
        if (isFinishing()) {
            if (presenter != null)
                presenter.removeListener(lockCallback);
        }
    }
}
