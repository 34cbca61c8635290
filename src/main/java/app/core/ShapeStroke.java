/*
 * Immutable stroke description for an animated shape, covering width, dash pattern and offset,
 * color, opacity keyframes, cap and join style, miter limit and a hidden flag. decode() pairs it
 * with a drawable and layer to make drawing content, and the nested enums turn cap and join values
 * into Paint settings.
 */
package app.core;

import android.graphics.Paint;

import androidx.annotation.Nullable;

import java.util.List;

public class ShapeStroke implements ContentModel {

  public final String name;
  /**
   * May be null, so code reading the width must handle its absence.
   */
  @Nullable public final gfWidthHolder width;
  public final List<gfWidthHolder> dashPattern;
  public final AnimatableColor color;
  public final IntKeyframeProvider opacity;
  public final gfWidthHolder dashOffset;
  public final LineCap capType;
  public final LineJoin joinType;
  public final float miterLimit;
  public final boolean hidden;

  public ShapeStroke(
      String name,
      @Nullable gfWidthHolder width,
      List<gfWidthHolder> dashPattern,
      AnimatableColor color,
      IntKeyframeProvider opacity,
      gfWidthHolder dashOffset,
      LineCap capType,
      LineJoin joinType,
      float miterLimit,
      boolean hidden) {
    this.name = name;
    this.width = width;
    this.dashPattern = dashPattern;
    this.color = color;
    this.opacity = opacity;
    this.dashOffset = dashOffset;
    this.capType = capType;
    this.joinType = joinType;
    this.miterLimit = miterLimit;
    this.hidden = hidden;
  }

  public LineCap getCapType() {
    return capType;
  }

  public AnimatableColor getColor() {
    return color;
  }

  public gfWidthHolder getWidth() {
    return width;
  }

  public LineJoin getJoinType() {
    return joinType;
  }

  public List<gfWidthHolder> getDashPattern() {
    return dashPattern;
  }

  public float getMiterLimit() {
    return miterLimit;
  }

  public String getName() {
    return name;
  }

  public IntKeyframeProvider getOpacity() {
    return opacity;
  }

  public gfWidthHolder getDashOffset() {
    return dashOffset;
  }

  /** 当前 layer 是否影藏 */
  public boolean isHidden() {
    return hidden;
  }

  /**
   * A new SolidLayer is made on each call, with this stroke passed as its model.
   */
  @Override
  public Content decode(LottieDrawable drawable, LottieLayer layer) {
    return new SolidLayer(drawable, layer, this);
  }

  public enum LineCap {
    BUTT,
    ROUND,
    UNKNOWN;

    /**
     * UNKNOWN, and any unlisted constant, maps to SQUARE, so a cap is always returned.
     */
    public Paint.Cap toPaintCap() {
      switch (this) {
        case BUTT:
          return Paint.Cap.BUTT;
        case ROUND:
          return Paint.Cap.ROUND;
        case UNKNOWN:
        default:
          return Paint.Cap.SQUARE;
      }
    }
  }

  public enum LineJoin {
    MITER,
    ROUND,
    BEVEL;

    /**
     * Each of the three constants has its own case, so the null default is reached only by a
     * constant not listed here.
     */
    public Paint.Join toPaintJoin() {
      switch (this) {
        case BEVEL:
          return Paint.Join.BEVEL;
        case MITER:
          return Paint.Join.MITER;
        case ROUND:
          return Paint.Join.ROUND;
        default:
          return null;
      }
    }
  }
}
