/*
 * Field holder with no logic: the adapter is fixed at construction, and the view fields stay null
 * until assigned.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one CarInfoAdapter row.
 */
class BrandItemHolder {
	final CarInfoAdapter adapter;
	ImageView logoView;
	ImageView iconView;
	TextView nameText;
	TextView subtitleText;
	TextView priceText;
	TextView countText;
	TextView dateText;
	TextView tagText;

	BrandItemHolder(CarInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
