/*
 * Start fires once sideways movement passes the slop; end fires on release or cancel.
 */
package com.netease.ntesci.view.scrollerdelete;

/**
 * Start and end of a sideways swipe on the row at position.
 */
public interface SwipeStateCallback {
	public void onSwipeStart(int position);

	public void onSwipeEnd(int position);
}
