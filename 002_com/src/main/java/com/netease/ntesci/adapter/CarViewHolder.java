/*
 * Holds the four views of a car row, found once at inflation and read back from the view tag by
 * CarAdapter.getView.
 */
package com.netease.ntesci.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CarViewHolder {

	TextView licenseText;
	ImageView selectIcon;
	View lastDivider;
	View divider;
	
	CarViewHolder(final CarAdapter adapter) {
		owner = adapter;
	}
	
	final CarAdapter owner; 
}

// end of file
