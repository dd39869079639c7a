/*
 * Builds an ObjectAnimator that fades a view's alpha from fully transparent up to endAlpha (1.0)
 * over one second and plays it once. Only the target can be set, and build returns null when none
 * was given.
 */
package com.netease.ntesci.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class FadeInBuilder
{
  private final float defaultStartAlpha = 1.0F;
  private final int defaultDuration = 1000;
  private final int defaultRepeatCount = 0;
  private final int defaultRepeatMode = 2;
  private final long defaultStartDelay = 0L;
  private float endAlpha = 1.0F;
  private int duration = 1000;
  private int repeatCount = 0;
  /**
   * Mode 2 is REVERSE, but with a repeat count of 0 it has no visible effect.
   */
  private int repeatMode = 2;
  private long startDelay = 0L;
  private View target;

  public ObjectAnimator build()
  {
    ObjectAnimator animator;
    if (this.target == null)
    {
      animator = null;
    }
    else
    {
      float[] values = new float[2];
      // The start is fixed at 0, so the view turns invisible on the first frame even if it was
      // showing before.
      values[0] = 0.0F;
      values[1] = this.endAlpha;
      animator = ObjectAnimator.ofFloat(this.target, "alpha", values);
      animator.setDuration((long)this.duration);
      animator.setRepeatCount(this.repeatCount);
      animator.setRepeatMode(this.repeatMode);
      animator.setStartDelay(this.startDelay);
    }
    return animator;
  }

  public FadeInBuilder setTarget(View target)
  {
    this.target = target;
    return this;
  }
}
