package com.netease.ntesci.animation;

import android.view.View;

import com.c.a.aj;
import com.c.a.aq;
import com.common.util.StringUtils;

class PositionUpdateListener
  implements aq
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
  public void a(aj animator)
  {
    float value = ((Float)animator.l()).floatValue();
    // View.setLeft/setTop only exist from API level 11
    if (StringUtils.isHoneycombOrLater())
    {
      this.view.setLeft((int)(this.builder.offsetX * value + this.left));
      this.view.setTop((int)(value * this.builder.offsetY + this.top));
    }
  }
}
