package app.core;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

/**
 * Base of the scan-then-clean screens (junk, deep, video, boost): a scan view on top that gives way
 * to a result list, a size headline and one action button. Each subclass overrides its own name of
 * a hook, so the names of one hook call each other down to a single default.
 */
public abstract class BaseCleanActivity extends BaseActivity {

    public abstract View getScanView();

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getLayoutResId();
    }

    public int getTitleRes() {
        return getTitleId();
    }

    public int getTitleId() {
        return 0;
    }

    @Override
    public void initView() {
        View toolbar = findViewById(R.id.tool_bar);
        if (toolbar instanceof MyToolbar) {
            if (getTitleRes() != 0) {
                ((MyToolbar) toolbar).setTitle(getString(getTitleRes()));
            }
            ((MyToolbar) toolbar).setOnClickCloseListener(v -> onBackPressed());
        }
    }

    public void setThemeColor(int colorRes) {
        setStatusBarColor(colorRes);
    }

    public void setStatusColor(int colorRes) {
        setStatusBarColor(colorRes);
    }

    public Button getButton() {
        return getActionButton();
    }

    public Button getActionButton() {
        return null;
    }

    public long getSelectedSize() {
        return getTotalSize();
    }

    public long getTotalSize() {
        return getCleanSize();
    }

    public long getCleanSize() {
        return 0;
    }

    /** Size headline; each name passes on to the next, so any one of them may be overridden. */
    public void updateValue(long size) {
        showTotalSize(size);
    }

    public void showTotalSize(long size) {
        showSize(size);
    }

    public void showSize(long size) {
        setResultSize(size);
    }

    public void setResultSize(long size) {
        updateSize(size);
    }

    public void updateSize(long size) {
    }

    public void updateScanValue() {
        updateValue(getSelectedSize());
    }

    public void updateTotalSize() {
        updateScanValue();
    }

    public void refreshSize() {
        updateScanValue();
    }

    public void updateResultView() {
        updateScanValue();
    }

    /** Hides the scan view so the result list below it takes the screen. */
    public void setScanVisible(ConstraintLayout root, View scanView, boolean showResult) {
        if (scanView != null && showResult) {
            scanView.setVisibility(View.GONE);
        }
    }

    public void showResultPanel(ConstraintLayout root, View scanView, boolean showResult) {
        setScanVisible(root, scanView, showResult);
    }

    public void changeLayout(ConstraintLayout root, View scanView, boolean showResult) {
        setScanVisible(root, scanView, showResult);
    }

    public void switchLayout(ConstraintLayout root, View scanView, boolean showResult) {
        setScanVisible(root, scanView, showResult);
    }

    public void animateOut(ConstraintLayout root, View scanView, boolean showResult) {
        setScanVisible(root, scanView, showResult);
    }

    /** Shows the door bell over the action button. */
    public void bindDoorBell(View doorBell, Button button) {
        if (doorBell != null && button != null) {
            doorBell.setVisibility(View.VISIBLE);
        }
    }

    public void showDoorBell(View doorBell, Button button) {
        bindDoorBell(doorBell, button);
    }

    public void startDoorAnim(View doorBell, Button button) {
        bindDoorBell(doorBell, button);
    }

    public void showActionViews(View doorBell, Button button) {
        bindDoorBell(doorBell, button);
    }

    public void onScanStop() {
    }

    public void stopLoading() {
        onScanStop();
    }

    public void clearScanState() {
        onScanStop();
    }

    public void stopAnimation() {
        onScanStop();
    }

    /** Button text while scanning. */
    public void showScanText(String text) {
        Button button = getButton();
        if (button != null) {
            button.setText(text);
        }
    }

    public void setButtonText(String text) {
        showScanText(text);
    }

    public void setScanText(String text) {
        showScanText(text);
    }

    public void setTitleText(String text) {
        showScanText(text);
    }

    public String getSource() {
        return getFrom();
    }

    /** Whether the result page should lead on to another screen instead of the result cards. */
    public boolean isToOther() {
        return getIntent().getBooleanExtra("is_to_other", false);
    }
}
