/*
 * Row view that shows an item's name, amount and premium in three TextViews inflated from
 * item_info_view.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.ntesci.R;

public class ItemInfoView extends LinearLayout {

	private TextView nameView;
	private TextView amountView;
	private TextView premiumView;

	public ItemInfoView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated into this view, so the three ids can be looked up immediately.
		inflater.inflate(R.layout.item_info_view, this);
		nameView = (TextView) findViewById(R.id.item_name);
		amountView = (TextView) findViewById(R.id.item_amount);
		premiumView = (TextView) findViewById(R.id.item_premium);
	}

	/**
	 * Each setter displays the given string exactly as passed; no formatting happens here.
	 */
	public void setName(String name) {
		nameView.setText(name);
	}

	public void setAmount(String amount) {
		amountView.setText(amount);
	}

	public void setPremium(String premium) {
		premiumView.setText(premium);
	}
}
