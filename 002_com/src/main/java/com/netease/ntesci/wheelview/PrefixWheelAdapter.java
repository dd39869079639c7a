/*
 * Feeds a wheel the plate prefix of each item of a list the caller keeps, reading the list on
 * every call so the count and texts follow its contents.
 */
package com.netease.ntesci.wheelview;

import android.content.Context;

import com.netease.ntesci.model.ILicensePrefix;

import java.util.List;

/**
 * Plate prefixes of a list that the caller may change in place before invalidating the wheel.
 */
public class PrefixWheelAdapter<T extends ILicensePrefix> extends AbstractWheelTextAdapter {
	private final List<T> items;

	public PrefixWheelAdapter(Context context, List<T> items) {
		super(context);
		this.items = items;
	}

	@Override
	CharSequence getItemText(int index) {
		// The wheel asks only for indexes from 0 to size-1 and shows its empty item for any other
		// slot.
		return items.get(index).getPrefix();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
