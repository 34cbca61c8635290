/*
 * Clips an image view to a rounded rectangle before the image is drawn. onLayout records the view
 * size and sets the radius to 10 dp. onDraw builds the outline from those values and clips the
 * canvas. Until the first layout, width and height are 0, so drawing is unclipped.
 */
package com.quameza.app.view;

import app.core.ScreenUtils2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public float width, height;
    /**
     * Radius in pixels; this default of 12 px is replaced by 10 dp on every layout.
     */
    public int radius = 12;

    public RoundImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Below API 18 clipPath does not work on hardware-accelerated canvases, so the view falls
        // back to a software layer.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clips only when the view is larger than one radius. Each corner is a quadratic curve
        // whose control point is the corner itself, so corners are rounded but not exact circular
        // arcs.
        if (width >= radius && height > radius) {
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
        // The new radius is first used on the next draw after this layout.
        radius = ScreenUtils2.dpToPx(getContext(), 10.0F);
    }
}
