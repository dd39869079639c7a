/*
 * Field holder with no logic: the adapter is fixed at construction, and each view field stays null
 * until assigned.
 */
package com.netease.ntesci.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Caches the views of one OrderAdapter row.
 */
class OrderViewHolder {
	final OrderAdapter adapter;
	ImageView logoImage;
	TextView merchantNameText;
	TextView statusText;
	TextView licenseNoText;
	TextView orderAmountText;
	Button payButton;
	TextView labelText;
	TextView valueText;
	TextView deliverText;
	TextView payAmountText;
	TextView vehicleText;
	TextView offlineHintText;
	/**
	 * Besides single views, the row keeps a nested list and its layout for the order's presents.
	 */
	ListView presentList;
	LinearLayout presentLayout;

	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}
}
