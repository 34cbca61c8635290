/*
 * Draws a filled circle with an icon centred on it at the icon's minimum size. Fill colour and
 * icon come from the circleColor and circleIcon XML attributes, defaulting to black and
 * R.drawable.clean. onMeasure caches the size for onDraw, and setBgColor can change the fill
 * later.
 */
package com.quameza.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.qianhuan.master.fastclean.R;

public class CircleView extends View {
    public int mColor;
    public Paint mPaint;
    public int mWidth;
    public int mHeight;
    public Drawable mIcon;

    public CircleView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // With null attrs the array yields the defaults, so a view built in code gets the black
        // fill and default icon.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        // Both must be read before recycle().
        int resId = typedArray.getResourceId(R.styleable.CircleView_circleIcon, R.drawable.clean);
        mColor = typedArray.getColor(R.styleable.CircleView_circleColor, Color.BLACK);
        typedArray.recycle();

        mIcon = context.getDrawable(resId);

        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer halves are used. A 100 px wide view gets centre 50 and radius 50, so the circle
        // spans the width, and a view shorter than it is wide clips the circle.
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2, mPaint);

        if (mIcon != null) {
            // Centring example: width 100 and icon minimum width 24 give left (100-24)/2 = 38 and
            // right (100+24)/2 = 62.
            int left = (mWidth - mIcon.getMinimumWidth()) / 2;
            int top = (mHeight - mIcon.getMinimumHeight()) / 2;
            int right = (mWidth + mIcon.getMinimumWidth()) / 2;
            int bottom = (mHeight + mIcon.getMinimumHeight()) / 2;
            mIcon.setBounds(left, top, right, bottom);
            mIcon.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because onDraw reads only these fields.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    /**
     * Takes a colour resource id, not a colour value, and 0 is ignored. Only the paint changes;
     * mColor keeps its first value. If the lookup throws, the trace is printed, the old colour
     * stays, and a redraw is still posted.
     */
    public void setBgColor(@ColorRes int resId) {
        if (mPaint != null && resId != 0) {
            try {
                mPaint.setColor(ResourcesCompat.getColor(getContext().getResources(), resId, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
            postInvalidate();
        }
    }

}
