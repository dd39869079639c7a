/*
 * Holds a service row's icon and note views, found once when the row is inflated.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ServiceViewHolder {

	ImageView iconImage;
	TextView noteText;
	
	ServiceViewHolder(final ServiceAdapter adapter) {
		this.adapter = adapter;
	}
	
	final ServiceAdapter adapter;
}

// end of file
