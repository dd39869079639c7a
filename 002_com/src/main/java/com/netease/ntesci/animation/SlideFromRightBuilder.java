/*
 * Builds an ObjectAnimator that moves a view's x from 320dp right of its current left edge back to
 * that edge over one second. When no target is set, build returns null.
 */
package com.netease.ntesci.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.common.util.StringUtils;
import com.netease.ntesci.context.BaseApplication;

public class SlideFromRightBuilder
{
  private final int defaultDuration = 1000;
  /**
   * This value is computed when the builder is constructed, so BaseApplication's instance must
   * already exist at that point.
   */
  private final float slideDistance = StringUtils.dpToPx(BaseApplication.getInstance(), 320.0F);
  private float startOffset = this.slideDistance;
  private int duration = 1000;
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
      // At density 2 the distance is 640px, so a left edge of 40 gives x running from 680 to 40.
      float f1 = this.target.getLeft() + this.startOffset;
      float f2 = this.target.getLeft();
      float[] values = new float[2];
      values[0] = f1;
      values[1] = f2;
      animator = ObjectAnimator.ofFloat(this.target, "x", values);
      animator.setDuration((long)this.duration);
    }
    return animator;
  }

  public SlideFromRightBuilder setTarget(View target)
  {
    this.target = target;
    return this;
  }
}
