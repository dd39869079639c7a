package com.netease.ntesci.view.scrollerdelete;

/**
 * Reports a tap on item index of the menu of the row at position.
 */
public interface SwipeMenuClickListener {
	public void onMenuItemClick(int position, SwipeMenu menu, int index);
}
