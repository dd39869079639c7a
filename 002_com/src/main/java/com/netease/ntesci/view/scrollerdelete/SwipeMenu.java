/*
 * Row reads the items list directly, and each button's place in it is the index reported on a tap.
 */
package com.netease.ntesci.view.scrollerdelete;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons shown behind one row, left to right.
 */
public class SwipeMenu {
	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}
}
