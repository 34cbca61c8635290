package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the result list's slide-in: tells the result page that its result is on screen.
 */
public class OptimizeAnimatorListener extends AnimatorListenerAdapter {
    public final BaseActivity2 activity;

    public OptimizeAnimatorListener(BaseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.onResultShown();
    }
}
