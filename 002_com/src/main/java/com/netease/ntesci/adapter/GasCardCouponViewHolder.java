/*
 * Field holder with no logic: the adapter is fixed at construction, and the view fields stay null
 * until assigned.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one coupon item.
 */
class GasCardCouponViewHolder {

    final CouponListAdapter adapter;
    TextView giftNameView;
    TextView channelView;
    TextView applyToView;
    TextView useConditionView;
    TextView timePeriodView;
    TextView platformView;
    ImageView selectedView;

    GasCardCouponViewHolder(CouponListAdapter adapter) {
        this.adapter = adapter;
    }

}
