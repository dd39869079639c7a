package com.netease.ntesci.view.scrollerdelete;

/**
 * Fills the swipe menu of each row.
 */
public interface SwipeMenuCreator {
	public void onCreateMenu(SwipeMenu menu);
}
