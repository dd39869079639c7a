/*
 * Moves a view's layout edges on every frame of the position animation. It offsets the saved left
 * and top by the builder's pixel offsets, scaled by the animated fraction, and keeps the width and
 * height unchanged.
 */
package com.netease.ntesci.animation;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.common.util.StringUtils;

class PositionUpdateListener
  implements AnimatorUpdateListener
{
  final PositionAnimBuilder builder;
  final View view;
  final int left;
  final int top;

  PositionUpdateListener(PositionAnimBuilder builder, View view, int left, int top)
  {
    this.builder = builder;
    this.view = view;
    this.left = left;
    this.top = top;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    float value = ((Float)animator.getAnimatedValue()).floatValue();
    // View.setLeft/setTop only exist from API level 11
    if (StringUtils.isHoneycombOrLater())
    {
      // The size is read before setLeft and setTop, because changing left or top on its own
      // changes what getWidth and getHeight return.
      int width = this.view.getWidth();
      int height = this.view.getHeight();
      this.view.setLeft((int)(this.builder.offsetX * value + this.left));
      this.view.setTop((int)(value * this.builder.offsetY + this.top));
      // Right and bottom are rebuilt from the new left and top, so the view moves instead of being
      // stretched.
      this.view.setRight(this.view.getLeft() + width);
      this.view.setBottom(this.view.getTop() + height);
    }
  }
}
