/*
 * Builds a ValueAnimator that slides a view back to its current layout position, starting from an
 * offset given in dp. The animator runs a fraction from 1 down to 0. A PositionUpdateListener
 * places the view at its original left and top plus the offset times that fraction. When no target
 * is set, build returns null.
 */
package com.netease.ntesci.animation;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;
import com.common.util.StringUtils;
import com.netease.ntesci.context.BaseApplication;

public class PositionAnimBuilder
{
  private final float defaultX = 0.0F;
  private final float defaultY = 0.0F;
  private final int defaultDuration = 1000;
  private int duration = 1000;
  /**
   * The offsets are stored in pixels and kept package-private so that the listener can read them
   * on each frame.
   */
  float offsetX = 0.0F;
  float offsetY = 0.0F;
  private View target;

  public ValueAnimator build()
  {
    ValueAnimator animator;
    if (this.target == null)
    {
      animator = null;
    }
    else
    {
      View view = this.target;
      // The resting position is captured at build time. For example, left 100 with offsetX 30px
      // moves the left edge from 130 back to 100.
      int left = view.getLeft();
      int top = view.getTop();
      animator = ValueAnimator.ofFloat(new float[] { 1.0F, 0.0F });
      animator.addUpdateListener(new PositionUpdateListener(this, view, left, top));
      animator.setDuration(this.duration);
    }
    return animator;
  }

  public PositionAnimBuilder setOffset(float offsetX, float offsetY)
  {
    this.offsetX = StringUtils.dpToPx(BaseApplication.getInstance(), offsetX);
    this.offsetY = StringUtils.dpToPx(BaseApplication.getInstance(), offsetY);
    return this;
  }

  public PositionAnimBuilder setTarget(View target)
  {
    this.target = target;
    return this;
  }
}
