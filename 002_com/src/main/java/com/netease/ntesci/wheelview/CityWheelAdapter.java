/*
 * Shows each element's getCityName, reading the stored list reference on every call, so edits to
 * the list show on the next redraw.
 */
package com.netease.ntesci.wheelview;

import android.content.Context;

import com.netease.ntesci.model.ICityName;

import java.util.List;

/**
 * City names of a list that the caller may change in place before invalidating the wheel.
 */
public class CityWheelAdapter<T extends ICityName> extends AbstractWheelTextAdapter {
	private final List<T> items;

	public CityWheelAdapter(Context context, List<T> items) {
		super(context);
		this.items = items;
	}

	@Override
	CharSequence getItemText(int index) {
		return items.get(index).getCityName();
	}

	@Override
	public int getItemCount() {
		// The count follows the list's current size.
		return items.size();
	}
}
