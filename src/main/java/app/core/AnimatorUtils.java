package app.core;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Stops an animation and drops its listeners so a closing screen is not called back.
 */
public class AnimatorUtils {

    public static void release(LottieAnimationView view) {
        if (view != null) {
            view.cancelAnimation();
            view.removeAllAnimatorListeners();
            view.removeAllUpdateListeners();
        }
    }

    public static void release(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    public static void cancel(LottieAnimationView view) { release(view); }

    public static void cancelAnimation(LottieAnimationView view) { release(view); }

    public static void cancelLottie(LottieAnimationView view) { release(view); }

    public static void releaseLottie(LottieAnimationView view) { release(view); }

    public static void stopAnimation(LottieAnimationView view) { release(view); }

    public static void cancelAnimator(Animator animator) { release(animator); }

    public static void releaseAnimator(Animator animator) { release(animator); }
}
