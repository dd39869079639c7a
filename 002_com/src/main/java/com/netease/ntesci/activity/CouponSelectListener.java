/*
 * Confirm-button handler for the coupon dialog. It returns the gift id of the coupon at index in
 * currentCoupons to GasCardActivity with result code 10 and isNeedResetProductWithGiftId set, then
 * closes the dialog and the activity.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.view.View;

import com.netease.ntesci.model.GasCardCoupon;

class CouponSelectListener implements View.OnClickListener {

	CouponSelectListener(GasCardCouponActivity gascardcouponactivity, int i) {
		activity = gascardcouponactivity;
		index = i;
	}

	final GasCardCouponActivity activity;
	final int index;

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, GasCardActivity.class);
		intent.setFlags(0x4000000);
		intent.putExtra("selectedGiftId",
				((GasCardCoupon) activity.currentCoupons.get(index))
						.getGiftId());
		intent.putExtra("isNeedResetProductWithGiftId", true);
		activity.setResult(10, intent);
		activity.dialog.dismiss();
		activity.finish();

	}
}
