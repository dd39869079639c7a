/*
 * Applies scroller callbacks to a WheelView by writing its scrolling fields directly. It marks and
 * reports the start and stop of a scroll and feeds each delta to the view. When a fling finishes,
 * it starts a justifying scroll.
 */
package com.netease.ntesci.wheelview;

class WheelScrollListener implements ScrollListener {
	final WheelView wheelView;

	WheelScrollListener(WheelView wheelverticalview) {
		wheelView = wheelverticalview;
	}

	@Override
	public void onScrollStart() {
		wheelView.scrollingPerformed = true;
		wheelView.notifyScrollingStarted();
	}

	@Override
	public void onScrollBy(int delta) {
		WheelView.doScroll(wheelView, delta);
		int i = wheelView.getHeight();
		// The offset is clamped to one view height in either direction and the animation is
		// stopped. For example, height 200 and offset 250 become 200.
		if (wheelView.scrollingOffset > i) {
			wheelView.scrollingOffset = i;
			wheelView.scroller.stopScrolling();
		} else if (wheelView.scrollingOffset < -i) {
			wheelView.scrollingOffset = -i;
			wheelView.scroller.stopScrolling();
		}
	}

	@Override
	public void onScrollStop() {
		if (wheelView.scrollingPerformed) {
			wheelView.notifyScrollingFinished();
			wheelView.scrollingPerformed = false;
		}
		wheelView.scrollingOffset = 0;
		wheelView.invalidate();
	}

	@Override
	public void onScrollFinish() {
		// Offsets of one pixel or less are left alone. Larger ones start a scroll by the offset
		// itself with duration 0, which WheelScroller replaces with its default.
		if (Math.abs(wheelView.scrollingOffset) > 1) {
			wheelView.scroller.startScroll(wheelView.scrollingOffset, 0);
		}
	}
}
