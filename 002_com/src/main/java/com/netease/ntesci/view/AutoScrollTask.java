/*
 * Timer step of the slide show; it shares SlideShowView's position and handler.
 */
package com.netease.ntesci.view;

/**
 * Runs on the slide show's timer: moves to the next image, wrapping to the first, and has the
 * handler show it on the main thread.
 */
class AutoScrollTask implements Runnable {
	final SlideShowView view;

	AutoScrollTask(SlideShowView view) {
		this.view = view;
	}

	@Override
	public void run() {
		int count = view.imageViews.size();
		if (count > 0) {
			// With 3 images, position 2 becomes 0; a count of 0 is skipped so there is no division
			// by zero.
			view.currentPosition = (view.currentPosition + 1) % count;
			view.handler.sendEmptyMessage(0);
		}
	}
}
