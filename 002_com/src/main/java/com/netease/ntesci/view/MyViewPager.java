/*
 * Pager whose setPageTransformer overload accepts a PageScrollListener instead of a
 * PageTransformer.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that takes the project's PageScrollListener as its page transformer.
 */
public class MyViewPager extends ViewPager {
	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageTransformer(boolean reverseDrawingOrder, PageScrollListener listener) {
		// The method reference turns transformPage(page, position) into onPageScrolled(page,
		// position), passing both values through unchanged.
		setPageTransformer(reverseDrawingOrder, (PageTransformer) listener::onPageScrolled);
	}
}
