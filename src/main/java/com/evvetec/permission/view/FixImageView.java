/*
 * Shows a small image button only while the fix manager reports pending fix items, and hides it
 * when the reported list is null or empty. bindLifecycle gets the FixManager from ServiceManager,
 * registers this view as its listener along with the owner, adds an observer for the owner's
 * ON_DESTROY, and then asks for a refresh. Each refresh reaches onFixItemListRefresh, which
 * toggles visibility, starts a short wobble and shows a hint popup the first time. popupWindow and
 * rotationAnimator are shared by these methods and by the click handler.
 */
package com.evvetec.permission.view;

import app.core.FixItemListener;
import app.core.FixManager;
import app.core.FixStatistics;
import app.core.ConfigText;
import app.core.ScreenUtils2;
import app.core.Prefs;
import app.core.ServiceManager;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evvetec.permission.R;
import com.quameza.app.bean.FixItem;
import com.quameza.app.main.permission.FixPermissionActivity;

import java.util.List;

public class FixImageView extends AppCompatImageView implements FixItemListener {
    /**
     * Null until showFixPopup builds it, so openFixPermission must check it before dismissing.
     */
    public PopupWindow popupWindow;
    /**
     * Replaced by a new animator on every run of rotateRunnable and may be null before the first
     * run, which is why both cancel sites null-check it.
     */
    public ObjectAnimator rotationAnimator;

    public FixImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.fix_in);
        // Every instance opens the fix screen on click by default, but a later setOnClickListener
        // call on this view replaces this handler.
        setOnClickListener(v -> openFixPermission());
    }

    /**
     * 绑定生命周期
     *
     * @param owner 生命周期所有者
     */
    public void bindLifecycle(@NonNull LifecycleOwner owner) {
        FixManager registry = ServiceManager.getInstance().get(FixManager.class);

        registry.addListener(owner, this);

        // On ON_DESTROY the observer unregisters this view from the registry and stops any wobble
        // that is queued or running.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                registry.removeListener(this);

                // Removes a rotateRunnable that startRotateAnimation posted but the queue has not
                // run yet, so no new animator starts after destroy.
                removeCallbacks(rotateRunnable);
                if (rotationAnimator != null && rotationAnimator.isRunning()) {
                    rotationAnimator.cancel();
                }
            }
        });
        // Runs after both the listener and the observer are in place, so the first result already
        // reaches onFixItemListRefresh.
        registry.refresh();
    }

    /**
     * 打开修复权限
     */
    public void openFixPermission() {
        // 关闭提示
        if (popupWindow != null && popupWindow.isShowing()) {
            // Dismissed first so the hint does not stay on screen while the fix screen opens.
            popupWindow.dismiss();
        }

        // 打开修复界面
        FixPermissionActivity.launch(getContext(), "main");
        FixStatistics.report();
    }

    /**
     * 显示修复弹窗（只显示一次）
     */
    public final void showFixPopup() {
        try {
            // The flag defaults to true, so the first call shows the popup.
            boolean showPopup = Prefs.getBoolean("show_fix_popup", true);
            if (showPopup) {
                // Written false before the popup is built, so a failure later in this try block
                // still counts as shown and is never retried.
                Prefs.putBoolean("show_fix_popup", false);

                View view = View.inflate(getContext(), R.layout.layout_fix_pop, null);
                TextView label = view.findViewById(R.id.tv_content);
                label.setText(ConfigText.get().getFixHint());
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // With TOP | END gravity, xOff is measured inward from the window's right edge and
                // yOff down from the top, here 7dp and 70dp.
                int xOff = ScreenUtils2.dp2px(getContext(), 7.0f);
                int yOff = ScreenUtils2.dp2px(getContext(), 70.0f);
                popupWindow.showAtLocation(this, Gravity.TOP | Gravity.END, xOff, yOff);
            }
        } catch (Exception e) {
            // Any failure while inflating or showing is only printed, so a refresh is never
            // interrupted.
            e.printStackTrace();
        }
    }

    /**
     * 轮播播放动画
     */
    public final void startRotateAnimation() {
        if (rotationAnimator != null) {
            // Stops an animator that is still running so two animators don't drive rotation at the
            // same time; an earlier post that has not run yet is not removed here.
            rotationAnimator.cancel();
        }
        // Posting defers the work to the view's message queue, so by the time it runs, a laid-out
        // view has a non-zero measured size for the pivot.
        post(rotateRunnable);
    }

    /**
     * 轮播动画
     */
    public Runnable rotateRunnable = () -> {
        // Keyframes 0, -30, 0, 30, 0 degrees swing one way and then the other. A repeat count of 2
        // means three plays of 600ms each, about 1800ms in all.
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation",
                0f, -30f, 0, 30f, 0);
        setPivotX(this.getMeasuredWidth() / 2f);
        setPivotY(this.getMeasuredHeight() / 2f);
        rotationAnimator.setRepeatCount(2);
        rotationAnimator.setDuration(600);
        rotationAnimator.start();
    };

    @Override
    public void onFixItemListRefresh(List<FixItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            setVisibility(View.VISIBLE);
            startRotateAnimation();
            // The popup is guarded by its preference flag, so repeated non-empty refreshes show it
            // only once.
            showFixPopup();
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onTaskFinish() {

    }
}
