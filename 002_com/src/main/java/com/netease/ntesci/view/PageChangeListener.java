/*
 * Page listener that records the selected page in SlideShowView and highlights that page's dot.
 */
package com.netease.ntesci.view;

import android.support.v4.view.ViewPager;

import com.netease.ntesci.R;

/**
 * Keeps the slide show's position and dots in step with the page shown.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final SlideShowView view;

	PageChangeListener(SlideShowView view) {
		this.view = view;
	}

	@Override
	public void onPageSelected(int position) {
		view.currentPosition = position;
		// With one dot or none there is nothing to switch; otherwise dot i gets dot_focused
		// exactly when i is the selected position.
		if (view.dotViews.size() > 1) {
			for (int i = 0; i < view.dotViews.size(); i++) {
				view.dotViews.get(i).setBackgroundResource(i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
