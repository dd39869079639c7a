/*
 * Caches the name and value text views of one SpecifyAdapter row.
 */
package com.netease.ntesci.adapter;

import android.widget.TextView;

class SpecifyViewHolder {
	final SpecifyAdapter adapter;
	TextView nameText;
	TextView valueText;
	
	SpecifyViewHolder(SpecifyAdapter adapter) {
		this.adapter = adapter;
	}
}
