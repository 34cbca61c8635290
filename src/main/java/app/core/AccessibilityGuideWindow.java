package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.qianhuan.master.fastclean.R;

public class AccessibilityGuideWindow {

    public static View guideView;

    public static boolean shown = false;
    public static ValueAnimator progressAnimator;

    /**
     * Inflates a fresh view each call and replaces guideView, so calling it twice without dismiss
     * leaves the first window attached and unreachable.
     */
    public static boolean show(Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        guideView = View.inflate(context, R.layout.widnow_guide_accessibility, null);

        View closeView = guideView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(view -> dismiss(context));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        // The window is made 50 px taller than the real display height so it also covers the
        // status bar area.
        int statusBarHeight = 50;

        if (addWindowView(context, guideView, ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels + statusBarHeight)) {
            AccessibilityTracker.onGuideShown();
            return true;
        }

        return false;
    }

    public static boolean addWindowView(Context context, View guideView, int width, int height) {
        if (guideView == null) {
            return false;
        }

        try {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

            // From API 26 only TYPE_APPLICATION_OVERLAY is accepted for overlay windows; older
            // versions use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // Not focusable and not touch-modal, so touches outside the view still reach the
            // windows below.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = Gravity.TOP;
            layoutParams.windowAnimations = android.R.style.Animation_Translucent;

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(guideView, layoutParams);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the window on first use; if adding it fails, shown stays false and the next call tries
     * again.
     */
    public static void animateProgress(Context context, int progress, int target) {
        // 未打开过弹窗，先弹出弹窗
        if (!shown) {
            shown = show(context);
        }

        if (!shown || guideView == null) return;

        // 停掉前一个动画
        AnimatorUtils.cancelAnimator(progressAnimator);

        TextView textView = guideView.findViewById(R.id.tv_progress);

        // Counts from progress to target over 5 seconds, slowing near the end; the previous
        // animation is cancelled first so two never write the same text view.
        progressAnimator = ValueAnimator.ofInt(progress, target);
        progressAnimator.addUpdateListener(animation -> textView.setText(String.valueOf(animation.getAnimatedValue())));
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setDuration(5 * 1000L);
        progressAnimator.start();
    }

    public static void dismiss(Context context) {
        // Cleared first so the next animateProgress call shows a new window.
        shown = false;

        if (guideView != null) {
            OverlayRemover.removeViewSafely(context, guideView);
            guideView = null;
        }

        if (progressAnimator != null) {
            AnimatorUtils.cancelAnimator(progressAnimator);
            progressAnimator = null;
        }
    }

    public static void showCompleteState() {
        if (progressAnimator != null) {
            AnimatorUtils.cancelAnimator(progressAnimator);
            progressAnimator = null;
        }

        if (guideView != null) {
            TextView progressView = guideView.findViewById(R.id.tv_progress);
            // Sets the final value directly because the progress animation was cancelled just
            // above.
            progressView.setText("100");

            final LottieAnimationView lottieView = guideView.findViewById(R.id.view_lottie);
            lottieView.setImageAssetsFolder("anim/access_complete/images");
            lottieView.setAnimation("anim/access_complete/data.json");
            lottieView.loop(false);
            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    AnimatorUtils.cancelLottie(lottieView);
                    // Dismissal waits for the completion animation to end, using the locator
                    // context since no context is passed in.
                    dismiss(ServiceLocator4.getContext());
                    ToastUtils.show("设置完成");
                }
            });
            lottieView.playAnimation();
        }
    }

}
