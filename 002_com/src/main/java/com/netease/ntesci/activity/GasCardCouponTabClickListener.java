/*
 * Routes taps on the coupon tabs of GasCardCouponActivity to a tab index: 0 unused, 1 used, 2
 * expired.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.R;

class GasCardCouponTabClickListener implements View.OnClickListener {

	GasCardCouponTabClickListener(GasCardCouponActivity gascardcouponactivity) {
		activity = gascardcouponactivity;
	}

	final GasCardCouponActivity activity;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Any other view id is ignored; each tab answers both to its label view and to its
		// underline view.
		default:
			break;
		case R.id.tab_coupon_used_view:
		case R.id.tab_coupon_used_view_line:
			activity.switchTabTo(1);
			break;

		case R.id.tab_coupon_expired_view_text:
		case R.id.tab_coupon_expired_view_line:
			activity.switchTabTo(2);
			break;

		case R.id.tab_coupon_unused_view_line:
		case R.id.tab_coupon_unused_view:
			activity.switchTabTo(0);
			break;
		}
	}
}
