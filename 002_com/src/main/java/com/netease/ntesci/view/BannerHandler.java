/*
 * Main-thread half of the slide show's timer.
 */
package com.netease.ntesci.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows the slide show's current image; messages come from AutoScrollTask.
 */
class BannerHandler extends Handler {
	final SlideShowView view;

	BannerHandler(SlideShowView view) {
		// Bound to the main looper, so the pager is moved on the UI thread whatever thread sends
		// the message; message contents are ignored.
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.viewPager.setCurrentItem(view.currentPosition);
	}
}
