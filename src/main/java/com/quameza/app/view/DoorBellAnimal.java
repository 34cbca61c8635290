/*
 * Draws white rings that grow and fade out from the centre of a SurfaceView. On the UI thread,
 * rippleTick adds a new RippleCircle about every 500 ms while the view is attached and visible. A
 * separate thread, started in surfaceCreated, clears the surface and draws every ring each pass
 * until drawing is cleared. Each ring advances one step per frame and removes itself after 60
 * steps. The ring list is shared by both threads, and the infinite ValueAnimator only asks for
 * redraws.
 */
package com.quameza.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

public class DoorBellAnimal extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    public SurfaceHolder mSurfaceHolder;
    public Canvas mCanvas;

    /**
     * Radius and alpha at a ring's first step; RippleCircle derives per-step increments from these
     * and endRadius.
     */
    public int startRadius = 10;
    public int endRadius = 250;
    public int startAlpha = 250;
    /**
     * Set in onMeasure from the spec sizes; a 600 by 400 spec gives a centre of (300, 200).
     */
    public int centerX, centerY;
    public CopyOnWriteArrayList<RippleCircle> rippleCircles;
    public ValueAnimator valueAnimator;
    /** Set while the surface exists; the drawing thread runs until it is cleared. */
    public volatile boolean drawing;

    public DoorBellAnimal(Context context) {
        super(context);
        rippleCircles = new CopyOnWriteArrayList<>();
        init();
    }


    public DoorBellAnimal(Context context, AttributeSet attrs) {
        super(context, attrs);
        rippleCircles = new CopyOnWriteArrayList<>();
        init();
    }

    public DoorBellAnimal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rippleCircles = new CopyOnWriteArrayList<>();
        init();
    }

    public DoorBellAnimal(Context context, AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        rippleCircles = new CopyOnWriteArrayList<>();
        init();
    }

    private void init() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        //获得焦点
        setFocusable(true);
        setKeepScreenOn(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before the thread starts, so its loop sees true on the first check.
        drawing = true;
        // 启动绘图线程
        Thread thread = new Thread(this, "\u200bcom.booster.app.view.DoorBellAnimalSurface");
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The drawing loop checks the flag once per frame, so it exits after the frame in
        // progress.
        drawing = false;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible restarts both the ring ticker and the redraw animator; any other
        // visibility only stops new rings being added.
        if (visibility == View.VISIBLE) {
            startRipple();
            startAnimal();
        } else {
            removeCallbacks(rippleTick);
        }
    }

    private void startAnimal() {
        // The animated 0–60 value is never read. The animator only requests a redraw on every
        // frame, and it repeats without end until cancelled, so an earlier one is cancelled first.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofInt(0, 60);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(3000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(animation ->
                postInvalidateOnAnimation()
        );
        valueAnimator.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the same ticker and animator when the view is attached while already visible.
        if (getVisibility() == View.VISIBLE) {
            startRipple();
            startAnimal();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(rippleTick);
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.end();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        centerX = width / 2;
        centerY = height / 2;
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each tick adds one ring and reschedules itself through startRipple, so rings keep spawning
     * every 500 ms until the callback is removed.
     */
    public final Runnable rippleTick = new Runnable() {
        @Override
        public void run() {
            RippleCircle rippleCircle = new RippleCircle();
            rippleCircles.add(rippleCircle);
            startRipple();
        }
    };

    /** Only one tick is pending at a time, however often this is called. */
    private void startRipple() {
        removeCallbacks(rippleTick);
        postOnAnimationDelayed(rippleTick, 500);
    }

    @Override
    public void run() {
        // One frame per pass, until the surface goes: the rings advance a step each frame.
        // CopyOnWriteArrayList iterates over a snapshot. A ring can remove itself in draw(), and
        // the UI thread can add rings, while this loop runs.
        while (drawing) {
            mCanvas = mSurfaceHolder.lockCanvas();
            // lockCanvas returns null when the surface is not valid, and the thread then ends.
            if (mCanvas == null) {
                return;
            }
            // Clearing to transparent first stops the previous frame's rings from piling up on the
            // surface.
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            for (RippleCircle rippleCircle : rippleCircles) {
                rippleCircle.draw(mCanvas);
            }
            mSurfaceHolder.unlockCanvasAndPost(mCanvas);
        }
    }

    public class RippleCircle {
        public Paint paint;
        public int perRadius;
        public int perAlpha;
        public int progress;

        public RippleCircle() {
            // Integer division gives (250-10)/60 = 4 px and 250/60 = 4 alpha per step. At step 60
            // the radius is 10+240 = 250 and the alpha is 250-240 = 10.
            perRadius = (endRadius - startRadius) / 60;
            perAlpha = startAlpha / 60;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            progress = 0;
        }

        public void draw(Canvas canvas) {
            if (paint == null) {
                return;
            }
            // A finished ring removes itself from the shared list instead of drawing.
            if (progress >= 60) {
                rippleCircles.remove(this);
                return;
            }
            // The step is incremented before drawing, so the first frame shows radius 14 at alpha
            // 246 and the last shows radius 250 at alpha 10.
            progress++;
            float alpha = startAlpha - perAlpha * progress;
            paint.setAlpha((int) alpha);
            float radius = startRadius + perRadius * progress;

            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

}
