package app.core;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.qianhuan.master.fastclean.R;

public class FloatWindowUtils {

    /**
     * 移除浮窗
     */
    public static void removeFloatView(Context context, View floatView) {
        // Returns silently on null so callers can pass a view that was never inflated.
        if (floatView == null) {
            return;
        }
        // removeView throws if the view is not attached, such as when it was already removed; that
        // error is caught and only logged.
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(floatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示引导动画
     */
    public static void showGuidanceFloat(FragmentActivity activity, String imagesFolder, String animationName, long delay, float speed) {
        // Empty arguments fall back to the folder and animation name from AppConfig.
        AppConfig appConfig = AppConfig.getInstance();
        if (TextUtils.isEmpty(imagesFolder)) {
            imagesFolder = appConfig.getGuideImageAssetsFolder();
        }
        if (TextUtils.isEmpty(animationName)) {
            animationName = appConfig.getGuideLottieFileName();
        }

        View floatView = View.inflate(activity, R.layout.app_lock_guidance_float, null);
        LottieAnimationView lottie = floatView.findViewById(R.id.lottie);
        lottie.setImageAssetsFolder(imagesFolder);
        lottie.setAnimation(animationName);
        // A repeat count of -1 loops the animation until it is cancelled.
        lottie.setRepeatCount(-1);
        // A speed of 0 means no speed was given, so Lottie keeps its default speed.
        if (speed != 0.0f) {
            lottie.setSpeed(speed);
        }
        lottie.playAnimation();
        FloatWindowUtils.addFloatView(activity, floatView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The overlay removes itself after delay milliseconds. The lifecycle observer below only
        // cancels the animation and does not remove the view.
        floatView.postDelayed(() -> FloatWindowUtils.removeFloatView(activity, floatView), delay);

        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, lEvent) -> {
            // Cancels on destroy, or on pause when the activity is finishing, so the animation
            // does not keep running after the screen goes away.
            if ((Lifecycle.Event.ON_PAUSE.equals(lEvent) && activity.isFinishing()) || Lifecycle.Event.ON_DESTROY.equals(lEvent)) {
                AnimatorUtils.cancel(lottie);
            }
        });
    }

    public static void addFloatView(Context mContext, View view, int width, int height) {
        if (view == null) {
            return;
        }
        try {
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            // 2037 is passed as the raw window type value.
            windowParams.type = 2037;
            windowParams.width = width;
            windowParams.height = height;

            // Both branches anchor the window at the bottom. Only the non-simple branch dims what
            // is behind it, by 0.2.
            if (DeviceUtils2.shouldUseSimpleWindow()) {
                windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                windowParams.gravity = Gravity.BOTTOM;
            } else {
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                windowParams.dimAmount = 0.2f;
            }
            // A translucent format lets transparent parts of the layout show what is underneath.
            windowParams.format = PixelFormat.TRANSLUCENT;
            WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            mWindowManager.addView(view, windowParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
