/*
 * Implements StickyHeaderAdapterListener for the car line selection screen, keeping the activity
 * it was built with.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.view.stickylistheaders.StickyHeaderAdapterListener;

class CarLineSelectStickyListener implements StickyHeaderAdapterListener{
	
	final CarLineSelectActivity activity;

	CarLineSelectStickyListener(CarLineSelectActivity activity){
		this.activity = activity;
	}
}
