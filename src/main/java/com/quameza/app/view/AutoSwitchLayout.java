/*
 * Plays a looping demo of a toggle switch turning on. A circle image and a finger image slide
 * right by a resource-defined width over one second. When the circle's slide ends, the circle and
 * background swap to their "open" images, wait 500 ms, swap back to "closed" and slide again,
 * until the repeat budget is used up. Then the OnAnimationListener is told the demo finished.
 * mIsStart is the shared flag that lets stopAnim halt this cycle at any point.
 */
package com.quameza.app.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianhuan.master.fastclean.R;

public class AutoSwitchLayout extends FrameLayout {

    /**
     * True from startAnim until stopAnim; both the end listener and the delayed restart check it
     * before acting.
     */
    public boolean mIsStart = false;
    /**
     * Pixel distance that both images travel, read once in initView from a dimension resource.
     */
    public float mAutoSwitchWidth;
    public ImageView mIvBg;
    public ImageView mIvCircle;
    public ImageView mIvFinger;
    public ObjectAnimator mCircleAnimation;
    public ObjectAnimator mFingerAnimation;
    /**
     * Restarts performed so far, compared against mRepeatCount in the end listener. Starting from
     * 0 with mRepeatCount 2, the slide plays three times: 0<2 restarts, 1<2 restarts, then 2<2
     * fails and the listener fires.
     */
    public int mStartCount;
    public int mRepeatCount;

    public OnAnimationListener mOnAnimationListener;

    public AutoSwitchLayout(@NonNull Context context) {
        this(context, null);
    }

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this FrameLayout,
        // which lets initView find them by id.
        LayoutInflater.from(context).inflate(R.layout.layout_auto_switch, this, true);
        initView();
    }

    private void initView() {
        mIvBg = findViewById(R.id.iv_bg);
        mIvCircle = findViewById(R.id.iv_circle);
        mIvFinger = findViewById(R.id.iv_finger);
        mAutoSwitchWidth = getResources().getDimension(R.dimen.auto_switch_rectangle_width);
    }

    public boolean isStart() {
        return mIsStart;
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        mOnAnimationListener = onAnimationListener;
    }

    public void setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
    }

    /**
     * The animators are built once and reused. Only the circle animator carries mAnimatorListener,
     * so the open/close cycle is driven by it alone, and the finger just runs alongside with the
     * same duration.
     */
    public void startAnim() {
        if (mCircleAnimation == null) {
            mCircleAnimation = ObjectAnimator.ofFloat(mIvCircle, "translationX", 0, mAutoSwitchWidth);
            mCircleAnimation.setDuration(1000);
            mCircleAnimation.addListener(mAnimatorListener);
        }
        if (mFingerAnimation == null) {
            mFingerAnimation = ObjectAnimator.ofFloat(mIvFinger, "translationX", 0, mAutoSwitchWidth);
            mFingerAnimation.setDuration(1000);
        }
        mCircleAnimation.start();
        mFingerAnimation.start();
        mIsStart = true;
    }

    public void stopAnim() {
        // The flag is cleared before cancelling because cancelling a running animator also calls
        // onAnimationEnd, which then returns early instead of switching images or scheduling a
        // restart.
        mIsStart = false;
        if (mCircleAnimation != null) {
            mCircleAnimation.cancel();
        }
        if (mFingerAnimation != null) {
            mFingerAnimation.cancel();
        }
        mIsStart = false;
    }

    public Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!mIsStart || mIvCircle == null || mIvBg == null) {
                return;
            }
            mIvCircle.setImageResource(R.drawable.auto_switch_open);
            mIvBg.setImageResource(R.drawable.bg_auto_switch_open);

            if (mStartCount < mRepeatCount) {
                mStartCount++;
                // Shows the open state for 500 ms. The flag is checked again because stopAnim may
                // have been called during the delay.
                postDelayed(() -> {
                    if (!mIsStart || mIvCircle == null || mIvBg == null) {
                        return;
                    }
                    mIvCircle.setImageResource(R.drawable.auto_switch_close);
                    mIvBg.setImageResource(R.drawable.bg_auto_switch_close);
                    startAnim();
                }, 500);
            } else if (mOnAnimationListener != null) {
                mOnAnimationListener.onAnimationEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Called once, after the last permitted repetition has ended.
     */
    public interface OnAnimationListener {
        void onAnimationEnd();
    }
}
