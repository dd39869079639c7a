/*
 * Drives a Scroller animation one step per message. Each message advances the shared Scroller and
 * passes the Y change since the last step to the owner's listener. It then re-posts itself with
 * the same what until the Scroller finishes, and the final step picks how the scroll ends.
 */
package com.netease.ntesci.wheelview;

import android.os.Handler;
import android.os.Message;

/**
 * Handles message from queue
 */
class ScrollHandler extends Handler {
	final WheelScroller owner;

	ScrollHandler(WheelScroller wheelscroller) {
		owner = wheelscroller;
	}

	@Override
	public void handleMessage(Message message) {

		owner.scroller.computeScrollOffset();
		int newY = owner.scroller.getCurrY();
		// Delta is previous minus current Y. For example, offset 0 and new Y 30 gives -30.
		int delta = owner.scrollOffset - newY;
		owner.scrollOffset = newY;
		if (delta != 0) {
			owner.listener.onScrollBy(delta);
		}
		// Within one pixel of the final Y the scroller is forced finished, so the loop stops
		// instead of creeping toward the end.
		if (Math.abs(newY - owner.scroller.getFinalY()) < WheelScroller.MIN_DELTA_FOR_SCROLLING) {
			newY = owner.scroller.getFinalY();
			owner.scroller.forceFinished(true);
		}
		if (!owner.scroller.isFinished()) {
			owner.handler.sendEmptyMessage(message.what);
		} else if (message.what == 0) {
			owner.finishScrolling();
		} else {
			owner.endScroll();
		}
	}
}
