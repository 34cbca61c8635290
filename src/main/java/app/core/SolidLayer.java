/*
 * A Lottie stroke layer that paints with an animated color and an optional color filter. The
 * constructor passes the stroke's cap, join, miter, opacity, dash and width settings to BaseLayer
 * and registers the color animation with the layer. draw puts the current color and filter on the
 * inherited paint before BaseLayer draws. addValueCallback lets a caller override either value.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

public class SolidLayer extends BaseLayer {
    public final String layerName;
    public final boolean hidden;
    public final LottieLayer lottieLayer;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;

    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidLayer(final LottieDrawable lottieDrawable, LottieLayer layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.getCapType().createAnimation(), stroke.getJoinType().createAnimation(),
            stroke.getMiterLimit(), stroke.getOpacity(), stroke.getDashOffset(), stroke.getDashPattern(),
            stroke.getWidth());
        lottieLayer = layer;
        layerName = stroke.getName();
        hidden = stroke.isHidden();

        colorAnimation = stroke.getColor().createAnimation();
        // With this layer as update listener, every color keyframe change notifies it.
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing, not even through BaseLayer.
        if (hidden) {
            return;
        }
        // The color is set before super.draw so that the inherited paint carries it.
        paint.setColor(((ColorKeyframeAnimation) colorAnimation).getIntValue());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // A null color-filter callback removes the override. A non-null one is wrapped in a
            // new animation that is registered the same way as the color animation.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                lottieLayer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return layerName;
    }
}
