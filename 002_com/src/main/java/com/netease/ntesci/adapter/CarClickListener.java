/*
 * Handles a tap on a car's select icon. When the tapped position differs from the adapter's
 * selectedIndex, it stores the position in the adapter and in RegistrationActivity.selectedIndex,
 * then redraws the list. A tap on the row already selected does nothing.
 */
package com.netease.ntesci.adapter;

import android.view.View;

import com.netease.ntesci.activity.RegistrationActivity;

class CarClickListener implements View.OnClickListener {

	CarClickListener(final CarAdapter adapter, final int position) {
		this.owner = adapter;
		this.position = position;
	}
	
	/**
	 * Event handler
	 * @param view
	 */
	@Override
	public void onClick(final View view) {
		if (position != owner.selectedIndex) {
			owner.selectedIndex = position;
			
			RegistrationActivity.selectedIndex = position;
			
			owner.notifyDataSetChanged();
		}
	}
	
	/**
	 * member variables
	 */
	private final int position;
	final CarAdapter owner;
}

// end of file
