/*
 * Shows a guide screen that runs an AutoSwitchLayout animation three times and closes when the
 * animation ends or the guide view is tapped. onResume starts the animation only if it is not
 * already running, and onDestroy stops it.
 */
package com.quameza.app.main.deepclean;

import app.core.BaseActivity;

import android.view.View;

import butterknife.BindView;

import com.quameza.app.view.AutoSwitchLayout;
import com.qianhuan.master.fastclean.R;

public class DeepCleanGuideActivity extends BaseActivity {

    @BindView(R.id.auto_switch)
    public AutoSwitchLayout mAutoSwitchLayout;

    @BindView(R.id.view_guide_dialog)
    public View mViewClose;

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations makes the screen close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAutoSwitchLayout != null) {
            mAutoSwitchLayout.stopAnim();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isStart check keeps a later resume from restarting an animation that is already
        // under way.
        if (mAutoSwitchLayout != null && !mAutoSwitchLayout.isStart()) {
            mAutoSwitchLayout
                .setOnAnimationListener(
                    new AutoSwitchLayout.OnAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            finish();
                        }
                    });
            mAutoSwitchLayout.setRepeatCount(3);
            mAutoSwitchLayout.startAnim();
        }
    }

    @Override
    public void initView() {
        mViewClose.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deep_clean_guide;
    }
}
