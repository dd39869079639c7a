package com.netease.ntesci.animation;

/**
 * Lists the points that ScaleAnimBuilder can scale around; OTHER uses custom pixel coordinates.
 */
public enum Pivot
{
  CENTER,
  BOTTOM_CENTER,
  TOP_CENTER,
  LEFT_CENTER,
  RIGHT_CENTER,
  LEFT_BOTTOM,
  LEFT_TOP,
  RIGHT_BOTTOM,
  RIGHT_TOP,
  OTHER
}
