/*
 * Reacts to page scrolling by blending a color from four stops and applying it to a background
 * image view and to both banners. The code finds the page's position by identity in the pages list
 * and subtracts the scroll offset from it. It then interpolates the resulting fractional position
 * between the neighbouring stops. All three views receive the same color on each scroll event.
 */
package com.netease.ntesci.animation;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.netease.ntesci.view.PageScrollListener;
import com.netease.ntesci.view.ShowRightImageView;

import java.util.List;

public class PageColorChanger
  implements PageScrollListener
{
  private ImageView background;
  private ShowRightImageView backBanner;
  private ShowRightImageView frontBanner;
  /**
   * The three arrays hold the red, green and blue channels. Index i across all three arrays is
   * color stop i, one stop per page.
   */
  private final int[] colors1 = { 238, 45, 243, 31 };
  private final int[] colors2 = { 106, 188, 172, 191 };
  private final int[] colors3 = { 85, 192, 30, 237 };
  private List<View> pages;

  public PageColorChanger(List<View> pages, ImageView background, ShowRightImageView backBanner, ShowRightImageView frontBanner)
  {
    this.pages = pages;
    this.background = background;
    this.backBanner = backBanner;
    this.frontBanner = frontBanner;
  }

  // Interpolates linearly between the colors of the two neighbouring pages
  private int colorForOffset(float offset)
  {
    int color;
    // Any position at or beyond 3 clamps to the last stop.
    if (offset >= 3.0F)
    {
      color = Color.rgb(this.colors1[3], this.colors2[3], this.colors3[3]);
    }
    else
    {
      // The cast truncates, so j+1 stays inside the four-entry arrays only for positions from 0 up
      // to just below 3. For example, 1.5 gives j=1 and f=0.5, so red is 45+0.5*198=144, green is
      // 188-8=180 and blue is 192-81=111.
      int j = (int)offset;
      float f = offset - j;
      int k = this.colors1[j];
      int m = (int)(k + f * (this.colors1[(j + 1)] - this.colors1[j]));
      int n = this.colors2[j];
      int i1 = (int)(n + f * (this.colors2[(j + 1)] - this.colors2[j]));
      int i2 = this.colors3[j];
      color = Color.rgb(m, i1, (int)(i2 + f * (this.colors3[(j + 1)] - this.colors3[j])));
    }
    return color;
  }

  private int indexOfPage(View page)
  {
    int index;
    // Pages are matched by reference, not by equals, and the list needs at least three entries.
    // Any view other than the first three maps to index 3.
    if (page == this.pages.get(0))
      index = 0;
    else if (page == this.pages.get(1))
      index = 1;
    else if (page == this.pages.get(2))
      index = 2;
    else
      index = 3;
    return index;
  }

  @Override
  public void onPageScrolled(View page, float offset)
  {
    // For example, the third page (index 2) with an offset of 0.5 gives position 1.5.
    int color = colorForOffset(indexOfPage(page) - offset);
    this.background.setBackgroundColor(color);
    this.backBanner.setBackColor(color);
    this.frontBanner.setBackColor(color);
  }
}
