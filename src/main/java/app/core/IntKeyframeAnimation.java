/*
 * Produces an int for a point between two keyframes. A registered value callback may supply it;
 * otherwise start and end are linearly interpolated by keyframe progress.
 */
package app.core;

import java.util.List;

public class IntKeyframeAnimation extends KeyframeAnimation<Integer> {
  public IntKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress);
  }

  /**
   * A keyframe missing either end value throws. A null from the callback falls back to
   * interpolation; example: start 0, end 100 at progress 0.25 gives 25.
   */
  public int interpolateValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Integer value =
          valueCallback.getValueInternal(
              keyframe.startFrame,
              keyframe.endFrame,
              keyframe.startValue,
              keyframe.endValue,
              keyframeProgress,
              getLinearKeyframeProgress(),
              getProgress());
      if (value != null) {
        return value;
      }
    }

    return MathUtils.lerp(keyframe.getStartIntValue(), keyframe.getEndIntValue(), keyframeProgress);
  }

  /**
   * Uses the current keyframe and its interpolated progress.
   */
  public int getCurrentValue() {
    return interpolateValue(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
  }
}
