/*
 * Draws a round-capped arc as an animated circular progress ring, starting at 12 o'clock and
 * sweeping clockwise. setProgress animates the sweep angle from 0 to 360 times the given fraction,
 * and each frame stores mAngle and requests a redraw. onSizeChanged caches the size that onDraw
 * needs, and the stroke colour comes from setProgressColor.
 */
package com.quameza.app.view;

import app.core.ScreenUtils2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgressView extends View {

    public int mHeight;
    public int mWidth;
    public float mProgress;
    public float mAngle;
    public float mStrokeWidth;
    public int mProgressColor;
    public Paint mPaint;

    public ValueAnimator mValueAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mStrokeWidth = ScreenUtils2.dp2px(getContext(), 3.0F);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(CircleProgressView.class.getSimpleName(), "onDraw: mWidth=" + mWidth + ",mHeight=" + mHeight);
        // The size is zero until the first layout pass, and nothing is drawn before then.
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        mPaint.setColor(mProgressColor);
        Log.d(CircleProgressView.class.getSimpleName(), "onDraw: angle=" + mAngle);
        // The bounds are inset by half the stroke so the stroke stays inside the view. The start
        // angle -90 is the top, and a positive sweep runs clockwise.
        canvas.drawArc(mStrokeWidth / 2, mStrokeWidth / 2, mWidth - mStrokeWidth / 2, mHeight - mStrokeWidth / 2,
                -90, mAngle, false, mPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        mHeight = getHeight();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        postInvalidate();
    }

    /**
     * Progress is a fraction of a full turn. For example, 0.75 animates to 270 degrees over 2250
     * ms, and 0 gives a zero-length, zero-sweep run. The previous animator is cancelled so that
     * two runs do not both write mAngle.
     */
    public void setProgress(float progress) {
        mProgress = progress;
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        mValueAnimator = ValueAnimator.ofFloat(0, 360 * progress);
        mValueAnimator.cancel();
        mValueAnimator.setDuration((long) (3000 * mProgress));
        mValueAnimator.addUpdateListener(animation -> {
            // postInvalidate may be called from any thread, and it schedules onDraw with the new
            // angle.
            mAngle = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        mValueAnimator.start();
    }
}
