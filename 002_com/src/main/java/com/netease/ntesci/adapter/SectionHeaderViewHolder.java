/*
 * Caches the title view of one sticky section header for CarBrandAdapter.
 */
package com.netease.ntesci.adapter;

import android.widget.TextView;

class SectionHeaderViewHolder {
	final CarBrandAdapter adapter;
	TextView titleText;
	
	SectionHeaderViewHolder(CarBrandAdapter adapter) {
		this.adapter = adapter;
	}
}
