/*
 * WheelView calls onChanged with the new index each time setCurrentItem really changes the current
 * item.
 */
package com.netease.ntesci.wheelview;

/**
 * Told the new current item each time a wheel's current item changes.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int newValue);
}
