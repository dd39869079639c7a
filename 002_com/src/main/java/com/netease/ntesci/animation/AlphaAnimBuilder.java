/*
 * Builds a nineoldandroids ObjectAnimator that drives a view's alpha through the values the caller
 * supplies. It uses a one-second duration, no repeats, restart mode and no start delay. Call
 * setTarget before build; when no target is set, build returns null instead of an animator.
 */
package com.netease.ntesci.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class AlphaAnimBuilder
{
  private final int defaultDuration = 1000;
  private final int defaultRepeatCount = 0;
  private final int defaultRepeatMode = 1;
  private final long defaultStartDelay = 0L;
  private int duration = 1000;
  private int repeatCount = 0;
  private int repeatMode = 1;
  private long startDelay = 0L;
  private View target;

  /**
   * The values array is passed through unchanged as the alpha keyframes, so {1f, 0f} fades the
   * target out over 1000 ms, and {0f, 1f, 0f} fades it in and back out.
   */
  public ObjectAnimator build(float[] values)
  {
    ObjectAnimator animator;
    if (this.target == null)
    {
      animator = null;
    }
    else
    {
      animator = ObjectAnimator.ofFloat(this.target, "alpha", values);
      animator.setDuration((long)this.duration);
      animator.setRepeatCount(this.repeatCount);
      animator.setRepeatMode(this.repeatMode);
      animator.setStartDelay(this.startDelay);
    }
    return animator;
  }

  public AlphaAnimBuilder setRepeatCount(int repeatCount)
  {
    this.repeatCount = repeatCount;
    return this;
  }

  public AlphaAnimBuilder setTarget(View target)
  {
    this.target = target;
    return this;
  }
}
