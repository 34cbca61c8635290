/*
 * Shows a tinted vector danger icon as a fixed-size bitmap. Every constructor goes through initt,
 * which loads the vector, applies a color filter and rasterizes it with getBitmapDrawable.
 * getBitmapDrawable picks a bitmap config from the drawable's opacity and passes it to
 * getBitmapDrawableAndConfig, which draws onto a new canvas. The nested listener only runs a
 * callback when an animation ends.
 */
package com.quameza.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.quameza.app.HApplication;
import com.qianhuan.master.fastclean.R;

public class RiskTipView extends AppCompatImageView {
    /**
     * Converts dp to pixels with the application's display density, rounded to the nearest pixel;
     * at density 3.0, 15 dp gives 45 px.
     */
    public static int getSize(int dp) {
        return Math.round(HApplication.getApp().getResources().getDisplayMetrics().density * (float) dp);
    }

    /**
     * The stored view is kept but not used; on end only the runnable runs, and a null runnable is
     * skipped.
     */
    public static class RiskTipAnimListener extends AnimatorListenerAdapter {
        public RiskTipView mRiskTipView;
        public Runnable mRunnable;

        public RiskTipAnimListener(RiskTipView targetView, Runnable runnable) {
            mRiskTipView = targetView;
            mRunnable = runnable;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            if (mRunnable != null) {
                mRunnable.run();
            }
        }
    }


    public RiskTipView(Context context) {
        super(context);
        initt(context);
    }

    public RiskTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initt(context);
    }

    public RiskTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initt(context);
    }

    private void initt(Context context) {
        VectorDrawableCompat create = VectorDrawableCompat.create(context.getResources(), R.drawable.svg_danger, null);
        if (create != null) {
            create.setColorFilter(ContextCompat.getColor(context, R.color.risk_tip_view_color), PorterDuff.Mode.SRC_ATOP);
        }
        // The side is 15 dp times 2.4, truncated: at density 3.0 that is 45 * 2.4 = 108 px square.
        // If the vector fails to load, a null bitmap is set.
        setImageBitmap(getBitmapDrawable(create, (int) (RiskTipView.getSize(15) * 2.4f), (int) (RiskTipView.getSize(15) * 2.4f)));
    }

    public static Bitmap getBitmapDrawable(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        // Opacity -1 is PixelFormat.OPAQUE, so opaque drawables get the smaller RGB_565 and all
        // others keep alpha with ARGB_8888.
        return getBitmapDrawableAndConfig(drawable, width, height, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
    }

    public static Bitmap getBitmapDrawableAndConfig(Drawable drawable, int i, int i2, Bitmap.Config config) {
        config.ordinal();
        // Bitmap.createBitmap throws for zero or negative sizes, so each dimension is raised to at
        // least 1 pixel.
        if (i <= 0) {
            i = 1;
        }
        if (i2 <= 0) {
            i2 = 1;
        }
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, config);
        Canvas canvas = new Canvas(createBitmap);
        // This changes the bounds of the caller's drawable so it fills the whole bitmap.
        drawable.setBounds(0, 0, i, i2);
        drawable.draw(canvas);
        return createBitmap;
    }
}
