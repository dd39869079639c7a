/*
 * Enables the activity's confirm button only while the selected-image count reported by the
 * adapter is above zero; zero or a negative count disables it.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.adapter.ImageSelectCountListener;

class AllImageScrollListener implements ImageSelectCountListener {

	final AllImageActivity activity;

	AllImageScrollListener(AllImageActivity allimageactivity) {
		activity = allimageactivity;
	}

	@Override
	public void onCountChanged(int i) {
		if (i <= 0) {
			activity.confirmButton.setEnabled(false);
		} else {
			activity.confirmButton.setEnabled(true);
		}
	}

}
