package com.quameza.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * App icons circling the centre of the view; each icon takes one turn, then the listener is told.
 */
public class RotateIconView extends View {

    public interface AnimListener {
        void onAnimEnd();
    }

    public List<Bitmap> bitmaps = new ArrayList<>();
    public ValueAnimator animator;
    public AnimListener animListener;
    public float angle;

    public RotateIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmapList(List<Bitmap> list) {
        bitmaps = new ArrayList<>(list);
        invalidate();
    }

    public void setAnimListener(AnimListener listener) {
        animListener = listener;
    }

    public void beginRotate() {
        cancelRotate();
        animator = ValueAnimator.ofFloat(0f, 360f * Math.max(1, bitmaps.size()));
        animator.setDuration(1000L * Math.max(1, bitmaps.size()));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && animListener != null) {
                    animListener.onAnimEnd();
                }
            }
        });
        animator.start();
    }

    public void cancelRotate() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void release() {
        animListener = null;
        bitmaps.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmaps.isEmpty()) {
            return;
        }
        // The icon of the current turn circles the centre at a quarter of the view's width.
        Bitmap bitmap = bitmaps.get(Math.min(bitmaps.size() - 1, (int) (angle / 360f)));
        if (bitmap.isRecycled()) {
            return;
        }
        double radians = Math.toRadians(angle % 360f);
        float radius = getWidth() / 4f;
        float x = getWidth() / 2f + (float) (radius * Math.cos(radians)) - bitmap.getWidth() / 2f;
        float y = getHeight() / 2f + (float) (radius * Math.sin(radians)) - bitmap.getHeight() / 2f;
        canvas.drawBitmap(bitmap, x, y, null);
    }
}
