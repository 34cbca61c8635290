/*
 * Guide page that asks the user to turn on accessibility and then sends them to the home screen.
 * When accessibility is off, the action button starts FixManager with this activity, and
 * FixManager's task-finish callback leads home. Tapping next or back, or tapping the action button
 * when accessibility is already on, goes home directly. A guide_access preference records that the
 * page has been shown.
 */
package com.quameza.app.main.permission;

import app.core.AccessibilityTracker;
import app.core.ActivityRouter;
import app.core.BaseActivity;
import app.core.FixItemListener;
import app.core.FixManager;
import app.core.Prefs;
import app.core.AccessibilityUtil;
import app.core.ServiceLocator4;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.quameza.app.bean.FixItem;
import com.quameza.app.core.accessibilityservice.impl.AccessibilityServices;
import com.quameza.app.main.HomeActivity;
import com.qianhuan.master.fastclean.R;

import java.util.List;

public class GuideAccessibilityActivity extends BaseActivity {

    public FixManager fixManager;

    /**
     * Updates to the item list are ignored here; only the end of the fix task matters.
     */
    public FixItemListener fixListener = new FixItemListener() {
        @Override
        public void onFixItemListRefresh(List<FixItem> allItems) {
        }

        @Override
        public void onTaskFinish() {
            // Clears the activity handed to FixManager before leaving the page.
            fixManager.setActivity(null);

            goHome();
        }
    };

    /**
     * Reads the guide_access flag, which is false until initView first stores true.
     */
    public static boolean isGuideAccessDone(Context context) {
        return Prefs.getBoolean("guide_access", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (fixManager != null) {
            fixManager.setActivity(null);
            fixManager.removeListener(fixListener);
        }
    }

    @Override
    public void onStart() {
        getWindow().setStatusBarColor(0xFF0F7FE7);

        super.onStart();
    }

    @OnClick({R.id.iv_next, R.id.bt_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                AccessibilityTracker.trackNextClick();
                goHome();
                break;
            case R.id.bt_action:
                if (!AccessibilityUtil.isAccessibilityEnabled(this)) {
                    AccessibilityTracker.trackActionClick();
                    Prefs.putBoolean("guide_click", true);

                    // FixManager is fetched and listened to only on this path, so onDestroy's null
                    // check skips the cleanup when this never ran.
                    fixManager = ServiceLocator4.getInstance().getService(FixManager.class);
                    fixManager.addListener(this, fixListener);
                    fixManager.setActivity(this);
                    fixManager.startFix();
                } else {
                    goHome();
                }
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_accessibility;
    }

    @Override
    public void initView() {
        // The shown event is tracked only on the first visit, because the flag is stored right
        // after the check.
        if (!isGuideAccessDone(this)) {
            AccessibilityTracker.trackGuideShown();
        }
        Prefs.putBoolean("guide_access", true);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the page through super and then also goes home, so leaving lands on the
        // home screen.
        super.onBackPressed();
        goHome();
    }

    public final void goHome() {
        // ActivityRouter picks the actual class for HomeActivity. This page then finishes so it
        // does not stay on the back stack.
        startActivity(new Intent(this, ActivityRouter.resolveActivityClass(this, HomeActivity.class)));
        finish();
    }
}
