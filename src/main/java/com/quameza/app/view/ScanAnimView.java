/*
 * Wraps an inflated layout that holds two scan animations, a Lottie view and a ScanView. It routes
 * start, stop and isRunning to one of them, chosen by ThemeHelper.useLottieScan() on each call.
 * destroy stops the active view and then releases the Lottie view.
 */
package com.quameza.app.view;

import app.core.AnimatorUtils;
import app.core.ThemeHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.qianhuan.master.fastclean.R;

public class ScanAnimView extends ConstraintLayout {
    public View view;
    public LottieAnimationView scanView;
    public ScanView scanView2;

    /**
     * This constructor does not inflate the layout, so both views stay null; start and stop then
     * do nothing and isRunning returns false.
     */
    public ScanAnimView(Context context) {
        super(context);
    }

    public ScanAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this layout itself, so view is the same object
        // as this.
        view = LayoutInflater.from(context).inflate(R.layout.layout_anim, this, true);
        scanView = view.findViewById(R.id.scan_view);
        scanView2 = view.findViewById(R.id.scan_view2);
        ThemeHelper.setupScanViews(scanView, scanView2);
    }

    public void destroy() {
        stop();
        // Runs after stop, which paused whichever view is active; only the Lottie view is passed
        // to release.
        AnimatorUtils.release(scanView);
    }

    public boolean isRunning() {
        if (ThemeHelper.useLottieScan()) {
            return scanView != null && scanView.isAnimating();
        } else {
            return scanView2 != null && scanView2.isRunning();
        }
    }

    public void start() {
        if (ThemeHelper.useLottieScan()) {
            if (scanView != null) {
                // Resume continues from the progress where pauseAnimation left it, instead of
                // restarting from the beginning.
                scanView.resumeAnimation();
            }
        } else {
            if (scanView2 != null) {
                scanView2.start();
            }
        }
    }

    public void stop() {
        if (ThemeHelper.useLottieScan()) {
            if (scanView != null) {
                scanView.pauseAnimation();
            }
        } else {
            if (scanView2 != null) {
                scanView2.stop();
            }
        }
    }
}
