/*
 * Binds a list of Coupon records to coupon_cellview rows, reusing rows through a CouponViewHolder
 * kept in each row's tag. Every getView call first applies one of two colour schemes, chosen by
 * the adapter-wide style mode. It then fills each text field, or hides the field with GONE when
 * the coupon's value is null. The mode is set through setStyle, setTabType or setCouponType and
 * covers all rows. It is read at bind time, so rows already drawn keep their old colours until
 * they are bound again.
 */
package com.netease.ntesci.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.netease.ntesci.R;
import com.netease.ntesci.model.Coupon;
import com.netease.ntesci.util.DatabaseManager;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
	private final static String TAG = "MyCouponAdapter";
	private final Context context;
	private final List<Coupon> coupons;
	/**
	 * Scratch reference that is reassigned on each getView call; it holds no per-row state between
	 * calls.
	 */
	private CouponViewHolder holder;
	private int styleMode = 0;		// 优惠券的样式，0：未过期，1：过期
	private final DatabaseManager dataHelper;
	/**
	 * Display options for the Universal Image Loader, built once per adapter, with both memory and
	 * disk caching turned on.
	 */
	private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	public CouponAdapter(Context context, List<Coupon> coupons) {
		this.context = context;
		this.coupons = coupons;
		Log.d(TAG, "new coupons");

		dataHelper = new DatabaseManager(context);
	}

	@Override
	public int getCount() {
		// The list passed to the constructor is read directly, with no copy, so changes the caller
		// makes to it show up the next time the list binds rows.
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids do not stay with a coupon when the list changes.
		return position;
	}

	/**
	 * NewApi lint is suppressed for View.setBackground, which needs API level 16.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		holder = null;
		Coupon coupon = coupons.get(position);
		if(view == null) {
			holder = new CouponViewHolder(this);
			// Inflated with a null parent, so the inflater does not apply the layout parameters of
			// the row's root element.
			view = LayoutInflater.from(context).inflate(R.layout.coupon_cellview, null);
			holder.giftNameView = (TextView) view.findViewById(R.id.voucher_name_tv);
			holder.giftChannelView = (TextView) view.findViewById(R.id.voucher_source_tv);
			holder.applyToView = (TextView) view.findViewById(R.id.aplly_object_tv);
			holder.useConditionView = (TextView) view.findViewById(R.id.how_use_tv);
			holder.timePeriodView = (TextView) view.findViewById(R.id.expiry_date_tv);
			holder.platformView = (TextView) view.findViewById(R.id.used_in_platform_tv);
			// The holder is cached in the row's tag so that a recycled row skips the findViewById
			// lookups.
			view.setTag(holder);
		} else {
			holder = (CouponViewHolder) view.getTag();
		}

		// 如果优惠券已过期则更改样式
		if(styleMode != 0) {
			// Any nonzero mode picks the expired scheme. Both branches set all six colours and the
			// date background, because a recycled row may still hold the other scheme.
			holder.timePeriodView.setBackground(context.getResources().getDrawable(R.drawable.expired_bg));
			holder.giftNameView.setTextColor(context.getResources().getColor(R.color.gray3_color));
			holder.giftChannelView.setTextColor(context.getResources().getColor(R.color.gray3_color));
			holder.applyToView.setTextColor(context.getResources().getColor(R.color.gray3_color));
			holder.useConditionView.setTextColor(context.getResources().getColor(R.color.gray3_color));
			holder.timePeriodView.setTextColor(context.getResources().getColor(R.color.gray3_color));
			holder.platformView.setTextColor(context.getResources().getColor(R.color.gray3_color));
		} else {
			holder.timePeriodView.setBackground(context.getResources().getDrawable(R.drawable.valid_date_bg));
			holder.giftNameView.setTextColor(context.getResources().getColor(R.color.btn_normal_color));
			holder.giftChannelView.setTextColor(context.getResources().getColor(R.color.btn_normal_color));
			holder.applyToView.setTextColor(context.getResources().getColor(R.color.gray2_color));
			holder.useConditionView.setTextColor(context.getResources().getColor(R.color.gray2_color));
			holder.timePeriodView.setTextColor(context.getResources().getColor(R.color.gray2_color));
			holder.platformView.setTextColor(context.getResources().getColor(R.color.gray2_color));
		}

		// A field is shown only when its value is non-null. Setting VISIBLE again matters, because
		// a recycled row may have hidden the field for an earlier coupon.
		if(coupon.getGiftName() != null) {
			holder.giftNameView.setVisibility(View.VISIBLE);
			holder.giftNameView.setText(coupon.getGiftName());
		} else {
			holder.giftNameView.setVisibility(View.GONE);
		}

		if(coupon.getGiftTimePeriod() != null) {
			holder.timePeriodView.setVisibility(View.VISIBLE);
			holder.timePeriodView.setText(coupon.getGiftTimePeriod());
		} else {
			holder.timePeriodView.setVisibility(View.GONE);
		}

		if(coupon.getGiftChannel() != null) {
			holder.giftChannelView.setVisibility(View.VISIBLE);
			holder.giftChannelView.setText(coupon.getGiftChannel());
		} else {
			holder.giftChannelView.setVisibility(View.GONE);
		}

		if(coupon.getGiftApplyTo() != null) {
			holder.applyToView.setVisibility(View.VISIBLE);
			String applyToTitle = context.getResources().getString(R.string.gift_title_apply_to);
			// The apply-to line is the localized title string followed directly by the coupon's
			// value, with no separator added here.
			holder.applyToView.setText(applyToTitle + coupon.getGiftApplyTo());
		} else {
			holder.applyToView.setVisibility(View.GONE);
		}

		if(coupon.getGiftUseCondition() != null) {
			holder.useConditionView.setVisibility(View.VISIBLE);
			holder.useConditionView.setText(coupon.getGiftUseCondition());
		} else {
			holder.useConditionView.setVisibility(View.GONE);
		}

		// Only the platform row's visibility follows the coupon, depending on whether a use
		// platform is set; this method does not set the row's text.
		if(coupon.getUsePlatform() != null) {
			holder.platformView.setVisibility(View.VISIBLE);
		} else {
			holder.platformView.setVisibility(View.GONE);
		}
		

		return view;
	}

	// 改变显示样式，0：正常，1：已过期
	public void setStyle(int style) {
		// Only stores the mode; rows pick it up when they are next bound.
		this.styleMode = style;
	}

	// Tab codes 0 all, 1 unused, 2 expired: only the expired tab gets the expired style.
	public void setTabType(int tab) { setStyle(tab == 2 ? 1 : 0); }

	/**
	 * Same mapping as setTabType: tab 2 gives style 1, and tabs 0 and 1 give style 0.
	 */
	public void setCouponType(int tab) { setTabType(tab); }

}
