/*
 * Applies one frame of the scale animation: it recomputes the pivot for the builder's target, then
 * sets the animated factor on both X and Y, so the scaling is always uniform.
 */
package com.netease.ntesci.animation;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class ScaleUpdateListener
  implements AnimatorUpdateListener
{
  final ScaleAnimBuilder builder;

  ScaleUpdateListener(ScaleAnimBuilder builder)
  {
    this.builder = builder;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    float value = ((Float)animator.getAnimatedValue()).floatValue();
    // The pivot is set first so that this frame scales around the pivot that matches the view's
    // current size.
    this.builder.applyPivot(this.builder.target);
    AnimatorProxy.wrap(this.builder.target).setScaleX(value);
    AnimatorProxy.wrap(this.builder.target).setScaleY(value);
  }
}
