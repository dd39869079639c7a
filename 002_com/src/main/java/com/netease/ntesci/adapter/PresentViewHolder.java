/*
 * Holds a gift row's type and value text views for reuse through the view tag.
 */
package com.netease.ntesci.adapter;

import android.widget.TextView;

class PresentViewHolder {
	TextView typeText;
	TextView valueText;
	
	PresentViewHolder(final PresentAdapter owner) {
		this.owner = owner;
	}
	
	final PresentAdapter owner;
}

// end of file
