/*
 * Turns a fling gesture into a vertical Scroller fling for the owning WheelScroller and queues the
 * owner's first animation message. Plain scroll callbacks are only consumed.
 */
package com.netease.ntesci.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener
 */
class FlingListener extends GestureDetector.SimpleOnGestureListener {
	final WheelScroller owner;

	FlingListener(WheelScroller wheelscroller) {
		owner = wheelscroller;
	}

	@Override
	public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1) {
		return true;
	}

	/**
	 * Flings the wheel
	 */
	@Override
	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1) {
		// The offset is reset because ScrollHandler measures each step from the previous Y, and
		// the fling starts at Y zero.
		owner.scrollOffset = 0;
		owner.scroller.fling(0, owner.scrollOffset, 0, (int) (-f1), 0, 0,
				0x80000001, 0x7fffffff);
		WheelScroller.post(owner, 0);
		return true;
	}
}
