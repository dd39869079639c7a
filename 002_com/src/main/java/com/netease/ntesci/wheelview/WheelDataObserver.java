/*
 * Forwards adapter data notifications to the wheel. A content change invalidates it with false,
 * and an invalidation with true.
 */
package com.netease.ntesci.wheelview;

import android.database.DataSetObserver;

/**
 * Data set observer
 */
class WheelDataObserver extends DataSetObserver {
	final WheelView wheelView;

	WheelDataObserver(WheelView wheelverticalview) {
		wheelView = wheelverticalview;
	}

	@Override
	public void onChanged() {
		wheelView.invalidateWheel(false);
	}

	@Override
	public void onInvalidated() {
		wheelView.invalidateWheel(true);
	}
}
