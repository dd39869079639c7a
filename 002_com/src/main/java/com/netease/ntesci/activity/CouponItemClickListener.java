/*
 * Handles taps on coupon rows, and only the first tab (currentTab 0) reacts. A coupon with
 * existUsedPrct 1 that applies to the current product goes back to the caller at once. One that
 * doesn't apply but has tips opens a confirm dialog, and otherwise a toast says it can't be used.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.common.network.HashUtil;
import com.netease.ntesci.R;
import com.netease.ntesci.model.GasCardCoupon;
import com.netease.ntesci.util.LogHelper;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

	CouponItemClickListener(GasCardCouponActivity gascardcouponactivity) {
		activity = gascardcouponactivity;
	}

	final GasCardCouponActivity activity;

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		GasCardCoupon tmp;
		LogHelper.logError("coupon", "Coupon onClick position=" + i);
		if (activity.currentTab == 0) {
			// List positions run one ahead of currentCoupons, so row 1 maps to coupon 0; the same
			// shifted index is handed to showConfirmDialog.
			tmp = (GasCardCoupon) activity.currentCoupons.get(i - 1);
			if (tmp.getExistUsedPrct() == 1) {
				if (tmp.getIsApplyToCurrentPrct() == 1) {
					Intent intent1 = new Intent(activity,
							GasCardActivity.class);
					intent1.setFlags(0x4000000);
					intent1.putExtra("selectedGiftId", tmp.getGiftId());
					intent1.putExtra("selectedPrctId",
							activity.selectedPrctId);
					// Result code 10 carries the gift id and the unchanged selectedPrctId back
					// before the activity closes.
					activity.setResult(10, intent1);
					activity.finish();
				} else if (!HashUtil.isEmpty(tmp.getNotApplyToTips())) {
					activity.showConfirmDialog(tmp.getNotApplyToTips(),
							i - 1);
				}
			} else {
				activity.showToastMessage(activity.getResources()
						.getString(R.string.coupon_applytoprct_false));
			}
		}

	}
}
