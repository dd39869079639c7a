/*
 * Animates the leftBegin property of a ShowRightImageView from 1 to 0 in an endless restarting
 * loop. It also attaches a LeftBeginUpdateListener that turns each animated fraction into a pixel
 * offset by multiplying it with the view's width. Set the target first and then build; with a null
 * target, build returns null.
 */
package com.netease.ntesci.animation;

import com.nineoldandroids.animation.ObjectAnimator;
import com.netease.ntesci.view.ShowRightImageView;

public class LeftBeginAnimBuilder
{
  private final float defaultStartScale = 1.0F;
  private final float defaultEndScale = 0.0F;
  private final int defaultDuration = 1000;
  private final int defaultRepeatCount = -1;
  private final int defaultRepeatMode = 1;
  private float startX = 1.0F;
  private float endX = 0.0F;
  private int duration = 1000;
  /**
   * A repeat count of -1 repeats forever, and mode 1 restarts each cycle from startX instead of
   * reversing.
   */
  private int repeatCount = -1;
  private int repeatMode = 1;
  /**
   * This field is package-private so that the listener can read it on every frame.
   */
  ShowRightImageView target;

  public ObjectAnimator build()
  {
    ObjectAnimator animator;
    if (this.target == null)
    {
      animator = null;
    }
    else
    {
      // The width is captured once here, so a later size change does not reach the running
      // animation.
      int width = this.target.getWidth();
      animator = ObjectAnimator.ofFloat(this.target, "leftBegin", new float[] { this.startX, this.endX });
      animator.setDuration((long)this.duration);
      animator.setRepeatCount(this.repeatCount);
      animator.setRepeatMode(this.repeatMode);
      animator.addUpdateListener(new LeftBeginUpdateListener(this, width));
    }
    return animator;
  }

  public LeftBeginAnimBuilder setTarget(ShowRightImageView target)
  {
    this.target = target;
    return this;
  }
}
