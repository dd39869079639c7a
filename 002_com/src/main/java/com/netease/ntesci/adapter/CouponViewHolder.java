/*
 * Caches the six text views of one coupon row so CouponAdapter can rebind a recycled row without
 * lookups; the adapter reference is only stored.
 */
package com.netease.ntesci.adapter;

import android.widget.TextView;

class CouponViewHolder {

	TextView giftNameView;
	TextView giftChannelView;
	TextView applyToView;
	TextView useConditionView;
	TextView timePeriodView;
	TextView platformView;

    final CouponAdapter adapter;

    CouponViewHolder(CouponAdapter adapter) {
        this.adapter = adapter;
    }

}
