/*
 * A half-open range: first 3 with count 4 contains indices 3 to 6, and the empty default contains
 * none.
 */
package com.netease.ntesci.wheelview;

/**
 * A run of count item indices starting at first; the default is empty.
 */
class ItemRange {
	final int first;
	final int count;

	ItemRange() {
		this(0, 0);
	}

	ItemRange(int first, int count) {
		this.first = first;
		this.count = count;
	}

	boolean contains(int index) {
		return index >= first && index < first + count;
	}
}
