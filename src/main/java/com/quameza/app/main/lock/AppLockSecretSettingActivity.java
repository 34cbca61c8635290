/*
 * Lets the user turn pattern use on or off, pick one of three lock modes and open the password
 * reset, storing each choice in LockController as soon as it is made. initView reads the current
 * pattern flag and mode into the views. Each mode tap goes through setLockMode, which updates the
 * field, then the three mode views, then the stored value. Every action also records a statistics
 * event.
 */
package com.quameza.app.main.lock;

import app.core.BaseActivity;
import app.core.LockController;
import app.core.ServiceLocator4;
import app.core.StatisticsUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qianhuan.master.fastclean.R;

public class AppLockSecretSettingActivity extends BaseActivity {

    /**
     * iv_switch
     */
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    /**
     * 息屏锁定
     */
    @BindView(R.id.tv_screen_off_lock)
    TextView tvScreenOffLock;
    /**
     * 退出应用锁定
     */
    @BindView(R.id.tv_exit_app_lock)
    TextView tvExitAppLock;
    /**
     * 退出应用5分钟锁定
     */
    @BindView(R.id.tv_exit_app_five_min_lock)
    TextView tvExitAppFiveMinLock;

    /**
     * Current mode, loaded in initView and afterwards changed only through setLockMode.
     */
    private int lockMode;
    private LockController lockManager;

    /**
     * Only the target class is set on the intent; no flags are added.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context,AppLockSecretSettingActivity.class);
        context.startActivity(intent);
    }

    private void saveLockMode() {
        if (lockManager != null) {
            lockManager.saveLockMode(lockMode);
        }
    }

    /**
     * The field is set before updateLockModeViews because that method reads it; the value is saved
     * last.
     */
    private void setLockMode(int lockMode) {
        this.lockMode = lockMode;
        updateLockModeViews();
        saveLockMode();
    }

    // Lock modes: 100 = on app exit, 101 = on screen off, 102 = five minutes after app exit
    private void updateLockModeViews() {
        // Exactly one view is selected for modes 100 to 102; for example, 101 selects only the
        // screen-off view. Any other value leaves all three unselected.
        if (tvScreenOffLock != null && tvExitAppLock != null && tvExitAppFiveMinLock != null) {
            tvScreenOffLock.setSelected(lockMode == 101);
            tvExitAppLock.setSelected(lockMode == 100);
            tvExitAppFiveMinLock.setSelected(lockMode == 102);
        }
    }

    @OnClick({R.id.iv_switch, R.id.tv_screen_off_lock, R.id.tv_exit_app_lock
            , R.id.tv_exit_app_five_min_lock, R.id.tv_reset_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                if (ivSwitch == null) {
                    return;
                }
                // The switch's selected state drives the pattern setting, so it is flipped first
                // and then passed to LockController.
                ivSwitch.setSelected(!ivSwitch.isSelected());
                if (lockManager != null) {
                    lockManager.setPatternEnabled(ivSwitch.isSelected());
                    StatisticsUtils.trackEvent(ivSwitch.isSelected() ? "pattern_open" : "pattern_close");
                }
                break;
            case R.id.tv_screen_off_lock:
                StatisticsUtils.trackEvent("screen_off");
                setLockMode(101);
                break;
            case R.id.tv_exit_app_lock:
                StatisticsUtils.trackEvent("exit");
                setLockMode(100);
                break;
            case R.id.tv_exit_app_five_min_lock:
                StatisticsUtils.trackEvent("5min");
                // 5分钟
                setLockMode(102);
                break;
            case R.id.tv_reset_password:
                StatisticsUtils.trackEvent("reset");
                // Opens AppLockActivity with the same argument, 1, that the guide screen passes.
                AppLockActivity.start(AppLockSecretSettingActivity.this, 1);
                break;

        }
    }

    @Override
    public void initView() {
        lockManager = ServiceLocator4.getInstance().getService(LockController.class);

        // The switch starts from the stored pattern flag.
        ivSwitch.setSelected(lockManager.isPatternEnabled());

        // Read straight into the field so updateLockModeViews shows the stored mode without saving
        // it again.
        lockMode = lockManager.getLockMode();
        updateLockModeViews();
        StatisticsUtils.trackEvent("show");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock_secret_setting;
    }
}
