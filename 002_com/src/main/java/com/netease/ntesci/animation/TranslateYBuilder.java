/*
 * Builds an ObjectAnimator that moves a view's y from 240dp above its current top down to top
 * minus endOffset over one second. Target and end offset are set fluently, and a missing target
 * makes build return null.
 */
package com.netease.ntesci.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.common.util.StringUtils;
import com.netease.ntesci.context.BaseApplication;

public class TranslateYBuilder
{
  private final float defaultStartOffset = 0.0F;
  private final int defaultDuration = 1000;
  /**
   * The dp value is converted at construction, which needs the application instance to exist
   * already.
   */
  private final float slideDistance = StringUtils.dpToPx(BaseApplication.getInstance(), 240.0F);
  private float startOffset = this.slideDistance;
  private float endOffset = 0.0F;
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
      float f1 = this.target.getTop();
      float f2 = this.startOffset;
      float f3 = this.target.getTop();
      float f4 = this.endOffset;
      float[] values = new float[2];
      // At density 2 the distance is 480px, so top 300 with endOffset 0 gives y running from -180
      // to 300.
      values[0] = (f1 - f2);
      values[1] = (f3 - f4);
      animator = ObjectAnimator.ofFloat(this.target, "y", values);
      animator.setDuration((long)this.duration);
    }
    return animator;
  }

  /**
   * endOffset is taken as pixels and is not converted from dp. A positive value stops the view
   * above its laid-out top.
   */
  public TranslateYBuilder setEndOffset(float endOffset)
  {
    this.endOffset = endOffset;
    return this;
  }

  public TranslateYBuilder setTarget(View target)
  {
    this.target = target;
    return this;
  }
}
