package com.netease.ntesci.animation;

import com.c.a.aj;
import com.c.a.aq;

class ScaleUpdateListener
  implements aq
{
  final ScaleAnimBuilder builder;

  ScaleUpdateListener(ScaleAnimBuilder builder)
  {
    this.builder = builder;
  }

  @Override
  public void a(aj animator)
  {
    float value = ((Float)animator.l()).floatValue();
    this.builder.applyPivot(this.builder.target);
    com.c.c.a.a_2.a(this.builder.target).g(value);
    com.c.c.a.a_2.a(this.builder.target).h(value);
  }
}
