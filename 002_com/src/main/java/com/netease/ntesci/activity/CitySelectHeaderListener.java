/*
 * Links a sticky-header adapter listener to a CitySelectActivity; it declares no methods of its
 * own and only keeps the activity.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.view.stickylistheaders.StickyHeaderAdapterListener;

class CitySelectHeaderListener implements StickyHeaderAdapterListener{
	
	final CitySelectActivity activity;
	
	
	CitySelectHeaderListener(CitySelectActivity activity){
		this.activity = activity;
	}
	
}
