/*
 * Builds a ValueAnimator that scales a view uniformly between two factors around a chosen pivot.
 * It goes through nineoldandroids AnimatorProxy, so the same calls also work on views before
 * Honeycomb. build creates the animator together with a ScaleUpdateListener, and on each frame
 * that listener calls applyPivot and then sets one scale on both axes. Duration, pivot, scale
 * range and target are set fluently before build.
 */
package com.netease.ntesci.animation;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;

public class ScaleAnimBuilder
{
  private final Pivot defaultPivot = Pivot.CENTER;
  private final float defaultScaleX = 0.0F;
  private final float defaultScaleY = 1.0F;
  private final int defaultDuration = 1000;
  private float customPivotX;
  private float customPivotY;
  private int duration = 1000;
  private Pivot pivot = this.defaultPivot;
  /**
   * Despite their names, scaleX is the start factor and scaleY the end factor, and the single
   * animated value applies to both axes. The defaults grow the view from 0 to 1.
   */
  private float scaleX = 0.0F;
  private float scaleY = 1.0F;
  /**
   * This field is package-private so that the listener can reach it.
   */
  View target;

  public ValueAnimator build()
  {
    ValueAnimator animator;
    if (this.target == null)
    {
      animator = null;
    }
    else
    {
      animator = ValueAnimator.ofFloat(new float[] { this.scaleX, this.scaleY });
      animator.setDuration(this.duration);
      animator.addUpdateListener(new ScaleUpdateListener(this));
    }
    return animator;
  }

  /**
   * The pivot is recomputed from the current width and height on every call, so it follows size
   * changes during the animation. For example, CENTER on a 200x100 view gives a pivot of (100,
   * 50), and RIGHT_BOTTOM gives (200, 100).
   */
  final void applyPivot(View view)
  {
    float f1 = view.getWidth();
    float f2 = view.getHeight();
    switch (this.pivot)
    {
    case CENTER:
      AnimatorProxy.wrap(view).setPivotX(f1 / 2.0F);
      AnimatorProxy.wrap(view).setPivotY(f2 / 2.0F);
      break;
    case BOTTOM_CENTER:
      AnimatorProxy.wrap(view).setPivotX(f1 / 2.0F);
      AnimatorProxy.wrap(view).setPivotY(f2);
      break;
    case TOP_CENTER:
      AnimatorProxy.wrap(view).setPivotX(f1 / 2.0F);
      AnimatorProxy.wrap(view).setPivotY(0.0F);
      break;
    case LEFT_CENTER:
      AnimatorProxy.wrap(view).setPivotX(0.0F);
      AnimatorProxy.wrap(view).setPivotY(f2 / 2.0F);
      break;
    case RIGHT_CENTER:
      AnimatorProxy.wrap(view).setPivotX(f1);
      AnimatorProxy.wrap(view).setPivotY(f2 / 2.0F);
      break;
    case LEFT_BOTTOM:
      AnimatorProxy.wrap(view).setPivotX(0.0F);
      AnimatorProxy.wrap(view).setPivotY(f2);
      break;
    case LEFT_TOP:
      AnimatorProxy.wrap(view).setPivotX(0.0F);
      AnimatorProxy.wrap(view).setPivotY(0.0F);
      break;
    case RIGHT_BOTTOM:
      AnimatorProxy.wrap(view).setPivotX(f1);
      AnimatorProxy.wrap(view).setPivotY(f2);
      break;
    case RIGHT_TOP:
      AnimatorProxy.wrap(view).setPivotX(f1);
      AnimatorProxy.wrap(view).setPivotY(0.0F);
      break;
    case OTHER:
      // The custom coordinates are absolute pixels and start at 0.
      AnimatorProxy.wrap(view).setPivotX(this.customPivotX);
      AnimatorProxy.wrap(view).setPivotY(this.customPivotY);
      break;
    // No Pivot constant reaches this branch, because each one has its own case.
    default:
      break;
    }
  }

  public ScaleAnimBuilder setDuration(int duration)
  {
    this.duration = duration;
    return this;
  }

  /**
   * Passing null makes applyPivot throw a NullPointerException, because switching on a null enum
   * does that.
   */
  public ScaleAnimBuilder setPivot(Pivot pivot)
  {
    this.pivot = pivot;
    return this;
  }

  public ScaleAnimBuilder setScale(float scaleX, float scaleY)
  {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    return this;
  }

  public ScaleAnimBuilder setTarget(View target)
  {
    this.target = target;
    return this;
  }
}
