/*
 * Click handler that only dismisses GasCardCouponActivity's dialog; the activity and its result
 * are left untouched.
 */
package com.netease.ntesci.activity;

import android.view.View;

class CouponDialogDismissListener implements View.OnClickListener {

	CouponDialogDismissListener(GasCardCouponActivity gascardcouponactivity) {
		activity = gascardcouponactivity;
	}

	final GasCardCouponActivity activity;

	@Override
	public void onClick(View view) {
		activity.dialog.dismiss();
	}
}
