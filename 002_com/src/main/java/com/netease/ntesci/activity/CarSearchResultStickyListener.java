/*
 * Implements StickyHeaderAdapterListener for the car search result screen, keeping the activity it
 * was built with.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.view.stickylistheaders.StickyHeaderAdapterListener;

class CarSearchResultStickyListener implements StickyHeaderAdapterListener{
	
	final CarSearchResultActivity activity;

	CarSearchResultStickyListener(CarSearchResultActivity activity){
		this.activity = activity;
	}
}
