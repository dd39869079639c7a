/*
 * Hands a finished LoadImageThread's results to its listener; it is posted to the activity's
 * Handler, so the callback runs on that Handler's thread.
 */
package com.netease.ntesci.imageloader;

class ImageCallbackRunnable implements Runnable {
	final LoadImageThread thread;
	ImageCallbackRunnable(LoadImageThread threadx) {
		this.thread = threadx;
	}

	@Override
	public void run() {
		thread.listener.onImageLoaded(thread.imageView, thread.bitmap,thread.url);
	}
}
