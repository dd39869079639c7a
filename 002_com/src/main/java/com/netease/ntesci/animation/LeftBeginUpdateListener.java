/*
 * On each animation frame, converts the animated fraction into pixels using the width captured at
 * build time, and passes the result to the builder's target. For example, width 200 and value 0.25
 * give setLeftBegin(50).
 */
package com.netease.ntesci.animation;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class LeftBeginUpdateListener
  implements AnimatorUpdateListener
{
  final LeftBeginAnimBuilder builder;
  final int width;

  LeftBeginUpdateListener(LeftBeginAnimBuilder builder, int width)
  {
    this.builder = builder;
    this.width = width;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    float value = ((Float)animator.getAnimatedValue()).floatValue();
    // The target is looked up through the builder on every frame rather than stored here, so it
    // has to stay non-null while the animation runs.
    this.builder.target.setLeftBegin(value * this.width);
  }
}
