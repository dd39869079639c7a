/*
 * Callback that MyViewPager adapts into a page transformer, for animating pages by their offset.
 */
package com.netease.ntesci.view;

import android.view.View;

/**
 * Told, for each page of a MyViewPager, its position from the current page while scrolling (0 is
 * current, -1 one page to the left).
 */
public interface PageScrollListener {
	public void onPageScrolled(View page, float offset);
}
