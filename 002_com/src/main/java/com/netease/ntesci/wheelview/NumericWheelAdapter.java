/*
 * Builds each item's text from minValue plus the index, so no list is stored. setMaxValue changes
 * the count on the next query.
 */
package com.netease.ntesci.wheelview;

import android.content.Context;

/**
 * The numbers min to max, each followed by the unit (e.g. "2016年").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	private final int minValue;
	private int maxValue;
	private final String unit;

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String unit) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.unit = unit;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	CharSequence getItemText(int index) {
		return (minValue + index) + unit;
	}

	@Override
	public int getItemCount() {
		// The range is inclusive: 2010 to 2016 gives 7 items, and index 3 reads 2013 plus the
		// unit.
		return maxValue - minValue + 1;
	}
}
