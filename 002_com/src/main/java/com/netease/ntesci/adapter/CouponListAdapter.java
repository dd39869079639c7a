/*
 * Binds a list of GasCardCoupon items into gas_coupon_item rows for a list view. Each inflated row
 * keeps its child views in a GasCardCouponViewHolder stored as the row's tag, so a recycled row is
 * rebound without new lookups. The mode field, set through setMode, picks one of two looks on
 * every getView call. Mode 0 greys the text, makes the row non-clickable and lets the selected
 * marker appear. Any other value uses primary text colours and makes the row clickable. Each
 * optional coupon field is shown only when its getter returns non-null.
 */
package com.netease.ntesci.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.netease.ntesci.R;
import com.netease.ntesci.model.GasCardCoupon;
import com.netease.ntesci.util.DatabaseManager;

import java.util.List;

/**
 * 优惠券列表项适配器
 */
public class CouponListAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows and to resolve colours, drawables and strings on every bind.
	 */
	private final Context context;
	private final DatabaseManager preferenceHelper;
	/**
	 * Stored as given, not copied, and read directly by getCount, getItem and getView, so its
	 * current size and contents decide what the list shows.
	 */
	private final List<GasCardCoupon> coupons;
	/**
	 * Points at the holder of the row currently being bound. Each getView call overwrites it, so
	 * it means nothing outside that call.
	 */
	private GasCardCouponViewHolder holder;
	private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	/**
	 * Read on every getView call, so a change affects only rows bound after it.
	 */
	private int mode = 0;

	public CouponListAdapter(Context context, List<GasCardCoupon> couponList) {
		this.context = context;
		this.coupons = couponList;
		Log.d("MyCouponAdapter", "new coupons");
		preferenceHelper = new DatabaseManager(context);
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int i) {
		return coupons.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so an id follows the slot, not the coupon, when the list
		// changes.
		return i;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		// Cleared first so the holder below always comes from this row, either newly built or
		// taken from the recycled view's tag.
		holder = null;
		GasCardCoupon coupon = coupons.get(i);
		// A fresh row is inflated and each child is looked up once; the holder is then attached as
		// the tag that the else branch reads back on reuse.
		if (convertView == null) {
			holder = new GasCardCouponViewHolder(this);
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			// With a null parent the inflated root's own layout parameters are not resolved
			// against the list.
			convertView = layoutInflater.inflate(R.layout.gas_coupon_item, null);
			holder.giftNameView = (TextView) convertView.findViewById(R.id.coupon_item_gift_name);
			holder.channelView = (TextView) convertView.findViewById(R.id.coupon_item_channel);
			holder.applyToView = (TextView) convertView.findViewById(R.id.coupon_item_apply);
			holder.useConditionView = (TextView) convertView.findViewById(R.id.coupon_item_use_condition);
			holder.timePeriodView = (TextView) convertView.findViewById(R.id.coupon_item_time_period);
			holder.platformView = (TextView) convertView.findViewById(R.id.coupon_item_use_platform);
			holder.selectedView = (ImageView) convertView.findViewById(R.id.coupon_item_selected);
			convertView.setTag(holder);
		} else {
			holder = (GasCardCouponViewHolder) convertView.getTag();
		}

		// Both branches set the background, all six text colours and clickability, so a recycled
		// row never keeps the other mode's styling.
		if (mode != 0) {
			holder.timePeriodView.setBackground(context.getResources().getDrawable(R.drawable.corner_radius_enable));
			holder.giftNameView.setTextColor(context.getResources().getColor(R.color.text_primary));
			holder.channelView.setTextColor(context.getResources().getColor(R.color.text_primary));
			holder.applyToView.setTextColor(context.getResources().getColor(R.color.text_primary));
			holder.useConditionView.setTextColor(context.getResources().getColor(R.color.text_primary));
			holder.timePeriodView.setTextColor(context.getResources().getColor(R.color.text_primary));
			holder.platformView.setTextColor(context.getResources().getColor(R.color.text_primary));
			convertView.setClickable(true);
		} else {
			holder.timePeriodView.setBackground(context.getResources().getDrawable(R.drawable.corner_radius_disable));
			holder.giftNameView.setTextColor(context.getResources().getColor(R.color.dark_gray));
			holder.channelView.setTextColor(context.getResources().getColor(R.color.dark_gray));
			holder.applyToView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
			holder.useConditionView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
			holder.timePeriodView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
			holder.platformView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
			convertView.setClickable(false);
		}

		// Each optional field is set back to VISIBLE when present, because a recycled row may have
		// hidden it for an earlier coupon; GONE removes the view from the layout instead of
		// leaving a blank gap.
		if (coupon.getGiftName() != null) {
			holder.giftNameView.setVisibility(View.VISIBLE);
			holder.giftNameView.setText(coupon.getGiftName());
		} else {
			holder.giftNameView.setVisibility(View.GONE);
		}

		if (coupon.getGiftTimePeriod() != null) {
			holder.timePeriodView.setVisibility(View.VISIBLE);
			holder.timePeriodView.setText(coupon.getGiftTimePeriod());
		} else {
			holder.timePeriodView.setVisibility(View.GONE);
		}

		if (coupon.getGiftChannel() != null) {
			holder.channelView.setVisibility(View.VISIBLE);
			holder.channelView.setText(coupon.getGiftChannel());
		} else {
			holder.channelView.setVisibility(View.GONE);
		}
		// The apply-to value is shown after the coupon_item_apply string, so "X" is displayed as
		// that prefix followed directly by X.
		if (coupon.getGiftApplyTo() != null) {
			holder.applyToView.setVisibility(View.VISIBLE);
			String prefix = context.getResources().getString(R.string.coupon_item_apply);
			holder.applyToView.setText(prefix + coupon.getGiftApplyTo());
		} else {
			holder.applyToView.setVisibility(View.GONE);
		}

		if (coupon.getGiftUseCondition() != null) {
			holder.useConditionView.setVisibility(View.VISIBLE);
			holder.useConditionView.setText(coupon.getGiftUseCondition());
		} else {
			holder.useConditionView.setVisibility(View.GONE);
		}
		// Here only the platform view's visibility depends on the coupon, based on whether
		// getUsePlatform is null.
		if (coupon.getUsePlatform() != null) {
			holder.platformView.setVisibility(View.VISIBLE);
		} else {
			holder.platformView.setVisibility(View.GONE);
		}
		// Both conditions are needed: a coupon with getSelected() == 1 shows the marker in mode 0
		// but hides it in mode 1, and a coupon with any other value hides it in every mode.
		if (mode == 0 && coupon.getSelected() == 1) {
			holder.selectedView.setVisibility(View.VISIBLE);
		} else {
			holder.selectedView.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Rows already on screen keep their old look until the list binds them again.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

}
