/*
 * Builds an endlessly reversing ObjectAnimator on a view's y property, so the view bobs evenly
 * above and below its current top. Amplitude, start delay and target are set fluently. build reads
 * the target's top at the moment it is called, so it should run after the view has been laid out.
 */
package com.netease.ntesci.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.common.util.StringUtils;
import com.netease.ntesci.context.BaseApplication;

public class BounceYBuilder
{
  private final long defaultStartDelay = 0L;
  private final int defaultRepeatCount = 1;
  private final int defaultRepeatMode = -1;
  private final int defaultOffsetX = 1;
  private final int defaultDuration = 1000;
  private final int defaultOffsetY = -1;
  private final int defaultDirection = 2;
  private long startDelay = 0L;
  /**
   * The initial 15 is used as pixels, while setAmplitude converts its argument from dp.
   */
  private float amplitude = 15.0F;
  private int direction = 1;
  private int duration = 1000;
  /**
   * A repeat count of -1 is ValueAnimator.INFINITE, and repeat mode 2 is REVERSE, so the view
   * swings back and forth until the animator is cancelled.
   */
  private int repeatCount = -1;
  private int repeatMode = 2;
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
      float f1 = this.target.getTop();
      float f2 = this.amplitude * this.direction;
      float f3 = this.target.getTop();
      float f4 = this.direction * this.amplitude;
      float[] values = new float[2];
      // The keyframes are top minus and top plus amplitude*direction. With top 100, amplitude 15
      // and direction 1 the view moves between 85 and 115.
      values[0] = (f1 - f2);
      values[1] = (f3 + f4);
      animator = ObjectAnimator.ofFloat(this.target, "y", values);
      animator.setDuration((long)this.duration);
      animator.setRepeatCount(this.repeatCount);
      animator.setRepeatMode(this.repeatMode);
      animator.setStartDelay(this.startDelay);
    }
    return animator;
  }

  public BounceYBuilder setAmplitude(float amplitude)
  {
    // The dp conversion goes through the application instance, so BaseApplication must already
    // exist when this is called.
    this.amplitude = StringUtils.dpToPx(BaseApplication.getInstance(), amplitude);
    return this;
  }

  public BounceYBuilder setStartDelay(long startDelay)
  {
    this.startDelay = startDelay;
    return this;
  }

  public BounceYBuilder setTarget(View target)
  {
    this.target = target;
    return this;
  }
}
