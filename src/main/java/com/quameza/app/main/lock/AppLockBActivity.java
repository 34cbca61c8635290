/*
 * Lock screen that offers both a gesture pattern and a number pad, and lets the user switch
 * between them while setting a password. init reads the status and package name, gets a
 * LockController, and picks the starting mode from the stored password type. It then wires one
 * shared PasswordCheckListener to both input views and builds the rest of the UI. refreshLockViews
 * redraws the screen from lockStatus and patternMode; the switch link, the reset path and
 * initViews all call it. Unlock outcomes follow the same status 3 and 4 rules as the gesture-only
 * screen.
 */
package com.quameza.app.main.lock;

import app.core.AppLockStats;
import app.core.BaseActivity;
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
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quameza.app.view.GestureLockView;
import com.quameza.app.view.NumberLockLayout;
import com.qianhuan.master.fastclean.R;

public class AppLockBActivity extends BaseActivity {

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
    @BindView(R.id.layout_number_lock)
    public NumberLockLayout mLayoutNumberLock;
    @BindView(R.id.tv_change)
    public TextView mTvChange;
    public int lockStatus = 1;
    public LockController presenter;
    public String packageName;
    /**
     * When true, the gesture view is shown and the number pad hidden. init sets it from the
     * controller, and the switch link flips it.
     */
    public boolean patternMode = true;
    /**
     * Registered in init and removed in onDestroy.
     */
    public final LockStateListener lockCallback = new LockStateListener() {

        @Override
        public void onLockStart() {

        }

        @Override
        public void onUnlocked() {
            // 4: open the lock list, 3: unlock the app given by packageName
            if (lockStatus == 4) {
                AppLockListActivity.start(AppLockBActivity.this);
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
        Intent starter = new Intent(context, AppLockBActivity.class);
        starter.putExtra("APP_LOCK_STATUS", status);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock_b;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            lockStatus = getIntent().getIntExtra("APP_LOCK_STATUS", 1);
            packageName = getIntent().getStringExtra("APP_LOCK_PACKAGE_NAME");
        }
        presenter = ServiceLocator4.getInstance().create(LockController.class);
        presenter.addLockListener(lockCallback, this);
        // Password type 0 starts in pattern mode; any other value starts on the number pad.
        patternMode = presenter.getPasswordType() == 0;
        initPasswordListener();
        initViews();
        AppLockStats.onLockPageShow("app");
    }

    public final void initPasswordListener() {
        mViewLock.setLockViewStatus(lockStatus);
        // Whether the drawn pattern stays visible comes from the controller's stored setting.
        mViewLock.setIsCanVisiblePattern(presenter.isPatternVisible());
        mLayoutNumberLock.setLockLayoutStatus(lockStatus);
        // One instance serves both views, so saving, confirming and checking behave the same
        // whichever input the user uses.
        PasswordCheckListener listener = new PasswordCheckListener() {
            @Override
            public void onSetPasswordSuccess(String pwd, int len) {
                if (presenter != null) {
                    if (StringUtils.isEmpty(presenter.getPassword())) {
                        AppLockStats.onLockEnabled();
                        Prefs.putBoolean("app_lock_open", true);
                    }
                    presenter.setPassword(pwd, len);
                    AppLockListActivity.startAfterPasswordSet(AppLockBActivity.this);
                    finish();
                }
            }

            @Override
            public void onFirstInputComplete(int lockLeftCount) {
                if (mTvAppLockHint == null || mTvAppLockTitle == null || mViewLock == null) {
                    return;
                }
                // A zero lockLeftCount selects the pattern confirm title and shows the hint. Any
                // other count selects the number confirm title and hides the hint.
                boolean secondLock = lockLeftCount == 0;
                mTvAppLockTitle.setVisibility(View.VISIBLE);
                mTvAppLockHint.setVisibility(secondLock ? View.VISIBLE : View.GONE);
                mTvAppLockIcon.setVisibility(View.GONE);
                mTvAppLockName.setVisibility(View.GONE);
                mTvAppLockTitle.setText(secondLock ? R.string.app_lock_pattern_password_again : R.string.app_number_lock_second_title);
                mTvAppLockHint.setText(R.string.app_lock_confirm_password_right);
                // The link now reads as reset, so a click on it returns to status 1 instead of
                // switching mode.
                mTvChange.setText(R.string.app_lock_reset);

                mViewLock.setLockViewStatus(2);
                // Both inputs move to the confirm step, even though only one of them is visible.
                mLayoutNumberLock.setLockLayoutStatus(2);
            }

            @Override
            public boolean isUnlockSuccess(String pwd) {
                if (presenter == null || StringUtils.isEmpty(pwd)) {
                    return false;
                }
                return pwd.equals(presenter.getPassword());
            }

            @Override
            public void onAppLockFailure() {
                ToastUtils.show(AppLockBActivity.this, "解锁失败,请重新尝试");
            }

            @Override
            public void onAppLockSuccess() {
                if (lockStatus == 4) {
                    AppLockListActivity.start(AppLockBActivity.this);
                } else if (lockStatus == 3) {
                    presenter.unlockApp(packageName);
                }
                AppLockStats.onUnlockSuccess("app");
                finish();
            }

            @Override
            public void onResetFailure() {
                ToastUtils.show(AppLockBActivity.this, "两次输入的密码不一致");
                // Any exception while resetting the views is printed and dropped; the toast has
                // already been shown by then.
                try {
                    refreshLockViews();
                    mViewLock.setLockViewStatus(1);
                    mLayoutNumberLock.setLockLayoutStatus(1);
                    if (!patternMode && mTvAppLockTitle != null) {
                        mTvAppLockTitle.setText(getString(R.string.app_number_lock_init_title));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSetPasswordFailure() {
                ToastUtils.show(AppLockBActivity.this, "至少连接四个点");
            }
        };
        mViewLock.setOnCheckPasswordListener(listener);
        mLayoutNumberLock.setOnCheckPasswordListener(listener);
    }

    public final void initViews() {
        if (lockStatus == 3) {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            mTvAppLockTitle.setVisibility(View.GONE);
            mTvAppLockHint.setVisibility(View.GONE);
            mTvAppLockIcon.setVisibility(View.VISIBLE);
            mTvAppLockName.setVisibility(View.VISIBLE);
            Drawable drawable = PackageUtils.getAppIcon(this, packageName);
            String name = PackageUtils.getAppName(this, packageName);
            if (drawable != null) {
                mTvAppLockIcon.setImageDrawable(drawable);
            }
            mTvAppLockName.setText(name);
        }
        mTvChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The click is dispatched on the link's current text. The forget-password text opens
        // SecretGuardActivity with request 101, the reset text restarts at status 1 and keeps the
        // mode, and any other text toggles between pattern and number.
        mTvChange.setOnClickListener(v -> {
            String text = mTvChange.getText().toString();
            if (TextUtils.equals(text, getString(R.string.forget_password_text))) {
                SecretGuardActivity.start(this, 101);
                return;
            }
            if (TextUtils.equals(text, getString(R.string.app_lock_reset))) {
                lockStatus = 1;
            } else {
                patternMode = !patternMode;
            }
            refreshLockViews();
        });
        // Drawn once here so the first frame matches patternMode. This also rewrites the title
        // text and hint visibility set above for status 3.
        refreshLockViews();
        // Must follow refreshLockViews, which hides the link for statuses 3 and 4. Only when a
        // secret guard is set is the link shown again, as a forget-password link.
        if (lockStatus == 4
                || lockStatus == 3) {
            boolean isSecretUse = presenter.hasSecretGuard();
            if (isSecretUse) {
                mTvChange.setText(getString(R.string.forget_password_text));
                mTvChange.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void refreshLockViews() {
        // The switch link appears only while a password is being set or confirmed (status 1 or 2).
        boolean isShowChange = lockStatus == 1
                || lockStatus == 2;
        mLayoutNumberLock.setLockLayoutStatus(lockStatus);
        mViewLock.setLockViewStatus(lockStatus);
        mTvChange.setVisibility(isShowChange ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE, so the hidden input still takes up its space in the layout.
        mLayoutNumberLock.setVisibility(patternMode ? View.INVISIBLE : View.VISIBLE);
        mViewLock.setVisibility(patternMode ? View.VISIBLE : View.INVISIBLE);
        mTvAppLockTitle.setText(getString(patternMode ?
                R.string.app_lock_init_title : R.string.app_number_lock_init_title));
        mTvAppLockHint.setVisibility(patternMode ? View.VISIBLE : View.GONE);
        mTvAppLockHint.setText(getString(R.string.app_lock_hint));
        mTvChange.setText(getString(patternMode ?
                R.string.change_number_password : R.string.change_pattern_password));
        // Runs on every redraw, so the number pad is reset each time the mode or status changes.
        mLayoutNumberLock.resetNumberLockLayout();
    }

    @Override
    public void onDestroy() {
        // The listener is dropped here rather than in onPause, so it stays registered across
        // pauses until the activity is destroyed.
        if (presenter != null)
            presenter.removeListener(lockCallback);
        super.onDestroy();
    }
}
