/*
 * Draws a white stroked checkmark inside a circle, driven by three 0 to 1 progress fields. value3
 * sweeps the circle, value1 grows the short stroke, and value2 grows the long stroke, which only
 * appears once value1 is 1. onSizeChanged stores the size and insets the arc bounds; onDraw reads
 * these fields on every frame. SafeTipAnimListener is attached to an earlier animator. When that
 * animator ends, it runs a 150 ms animator for value1, then a 200 ms animator for value2,
 * invalidating each frame, and then the callback. Nothing here sets value3.
 */
package com.quameza.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quameza.app.HApplication;
import com.qianhuan.master.fastclean.R;

public class SafeTipView extends View {
    /**
     * Computed when the class loads, through HApplication, so the application must be set up
     * before this class is first used.
     */
    public static final int dp1 = getSize(1);
    public Paint mPaint;
    public RectF mRectF;
    public Path mPath1, mPath2;
    public int yValue, xValue;
    /**
     * Progress fractions read by onDraw: value1 for the short stroke, value2 for the long stroke,
     * value3 for the circle.
     */
    public float value1, value2, value3;


    public SafeTipView(Context context) {
        super(context);
        initPaint(context);
    }

    public SafeTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public SafeTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    // 获取尺寸
    public static int getSize(int dp) {
        return Math.round(HApplication.getApp().getResources().getDisplayMetrics().density * (float) dp);
    }

    // 初始化画笔
    private void initPaint(Context context) {
        mPaint = new Paint();
        // 画笔抗锯齿
        mPaint.setAntiAlias(true);
        // 描边
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ContextCompat.getColor(context, R.color.white));
        // 画笔的宽度
        mPaint.setStrokeWidth(dp1);
        mRectF = new RectF();
        mPath2 = new Path();
        mPath1 = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画圆(第一个圆弧)
        canvas.drawArc(mRectF, 270, -360 * value3, false, mPaint);

        // 画直角
        mPath2.reset();

        // 0.3 - 0.45
        mPath2.moveTo(xValue * 0.3f, yValue * 0.5f);
        // The stroke runs from (0.3w, 0.5h) down to (0.45w, 0.65h) at full progress; at value1 =
        // 0.5 it ends at (0.375w, 0.575h).
        mPath2.lineTo(xValue * (0.3f + value1 * 0.15f), yValue * (0.5f + value1 * 0.15f));
        canvas.drawPath(mPath2, mPaint);

        // Exact comparison: the long stroke is drawn only after the first chained animator has set
        // value1 to exactly 1.
        if (value1 == 1) {
            mPath1.reset();
            // 0.45 - 0.75
            mPath1.moveTo(xValue * 0.45f, yValue * 0.65f);
            // Starts where the short stroke ends and rises to (0.75w, 0.35h) when value2 is 1.
            mPath1.lineTo(xValue * (0.45f + value2 * 0.3f), yValue * (0.65f - value2 * 0.3f));
            canvas.drawPath(mPath1, mPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        yValue = getHeight();
        xValue = getWidth();
        // Insets the circle by one stroke width, so the stroke, centered on the arc, stays inside
        // the view.
        mRectF.set(dp1, dp1, xValue - dp1, yValue - dp1);
    }

    public static class SafeTipAnimListener extends AnimatorListenerAdapter {
        public final SafeTipView mSafeTipView;
        public final Runnable mRunnable;

        public SafeTipAnimListener(SafeTipView targetView, Runnable runnable) {
            mSafeTipView = targetView;
            mRunnable = runnable;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // The second stage is started from this animator's end listener, so the two strokes
            // animate one after the other, never together.
            ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(0f, 1.0f);
            valueAnimator1.setDuration(150L);
            valueAnimator1.addUpdateListener(animation1 -> {
                mSafeTipView.value1 = (float) animation1.getAnimatedValue();
                mSafeTipView.invalidate();
            });
            valueAnimator1.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(final Animator animation) {
                    // 第二段动画
                    ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0f, 1.0f);
                    valueAnimator2.setDuration(200L);
                    valueAnimator2.addUpdateListener(animation2 -> {
                        mSafeTipView.value2 = (float) animation2.getAnimatedValue();
                        mSafeTipView.invalidate();
                    });
                    valueAnimator2.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationEnd(final Animator animation) {
                            // Runs only after both stages finish; a null callback is skipped.
                            if (mRunnable != null) {
                                mRunnable.run();
                            }
                        }
                    });
                    valueAnimator2.start();
                }
            });
            valueAnimator1.start();
        }
    }
}
