/*
 * Implements StickyHeaderAdapterListener for the car brand selection screen, keeping the activity
 * it was built with.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.view.stickylistheaders.StickyHeaderAdapterListener;

class CarBrandSelectStickyListener implements StickyHeaderAdapterListener{
	
	final CarBrandSelectActivity activity;

	CarBrandSelectStickyListener(CarBrandSelectActivity activity){
		this.activity = activity;
	}
}
