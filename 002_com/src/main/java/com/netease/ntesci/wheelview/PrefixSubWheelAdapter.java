/*
 * Feeds a wheel the brief city text of each item of a list the caller keeps, reading the list on
 * every call so the count and texts follow its current contents.
 */
package com.netease.ntesci.wheelview;

import android.content.Context;

import com.netease.ntesci.model.IBriefAddCityName;

import java.util.List;

/**
 * Plate prefix and name (e.g. "京A 北京") of each city of a list that the caller may change in
 * place before invalidating the wheel.
 */
public class PrefixSubWheelAdapter<T extends IBriefAddCityName> extends AbstractWheelTextAdapter {
	/**
	 * Held by reference and never copied, so edits the caller makes show once the wheel is
	 * invalidated.
	 */
	private final List<T> items;

	public PrefixSubWheelAdapter(Context context, List<T> items) {
		super(context);
		this.items = items;
	}

	@Override
	CharSequence getItemText(int index) {
		return items.get(index).getBriefAddCityName();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
