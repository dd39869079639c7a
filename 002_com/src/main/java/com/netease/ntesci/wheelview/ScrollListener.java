package com.netease.ntesci.wheelview;

public interface ScrollListener {
	/**
	 * 滚动开始
	 */
	public void onScrollStart();

	/**
	 * 滚动结束
	 */
	public void onScrollStop();

	/**
	 * Callback method to be invoked open when scrolling is finished.
	 */
	public void onScrollFinish();

	/**
	 * Moves by delta pixels, where positive follows downward finger movement.
	 */
	public void onScrollBy(int delta);
}
