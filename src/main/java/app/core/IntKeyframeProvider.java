/*
 * Keeps integer keyframes and builds a new IntKeyframeAnimation over them for each createAnimation
 * call.
 */
package app.core;

import java.util.List;

public class IntKeyframeProvider extends BaseKeyframeAnimation<Integer, Integer> {

  public IntKeyframeProvider(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseAnimation<Integer, Integer> createAnimation() {
    return new IntKeyframeAnimation(keyframes);
  }
}
