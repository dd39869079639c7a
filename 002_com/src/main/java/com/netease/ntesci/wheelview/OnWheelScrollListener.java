/*
 * WheelView's notifyScrollingStarted and notifyScrollingFinished call these on every added
 * listener, in the order the listeners were added.
 */
package com.netease.ntesci.wheelview;

/**
 * Start and end of a wheel's scrolling, the end coming after it has settled on an item.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
