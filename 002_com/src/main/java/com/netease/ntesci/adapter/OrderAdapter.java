/*
 * Shows insurance orders, one row per Order, with the company logo, license number, amounts, a
 * status label and any gifts in a nested list. getView finds the company by the order's merchant
 * name through DatabaseManager to get the logo. It reuses row views through OrderViewHolder, then
 * sets texts, colors and visibility from the order status code. A pay button is wired to
 * OrderPayClickListener. Taps on the row go through OrderClickListener, and taps on a gift row
 * through OrderItemClickListener; both reach openOrderDetail, which starts OrderDetailActivity.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.activity.OrderDetailActivity;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.model.Order;
import com.netease.ntesci.model.OrderPresentItem;
import com.netease.ntesci.util.DatabaseManager;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	
	/**
	 * Logo images are cached both in memory and on disk, so a recycled row showing the same
	 * company can reuse the loaded logo.
	 */
	private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.build();
	
	/**
	 * Package-visible so the click listeners can start activities from it and read resources.
	 */
	final Context context;
	private final List<Order> orders;
	/**
	 * Finds the InsuranceCompany for a merchant name; it is queried once on every getView call.
	 */
	private final DatabaseManager companyLookup;

	/**
	 * A ViewHolder
	 */
	private OrderViewHolder holder = null;
	
	public OrderAdapter(Context context, List<Order> orders) {
		this.context = context;
		this.orders = orders;
		
		Log.d("devuser", "new order");
		
		companyLookup = new DatabaseManager(context);
	}
	
	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		holder = null;
		Order order = orders.get(position);
		// company is null when no company matches the merchant name, and the logo code below
		// allows for that.
		final InsuranceCompany company = companyLookup.getInsuranceCompanyByName(order.getMerchantName());
		
		if (view == null) {
			holder = new OrderViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.order_list_item_layout, null);
			holder.logoImage = (ImageView)view.findViewById(R.id.order_company_logo_image);
			holder.merchantNameText = (TextView)view.findViewById(R.id.order_company_name_text);
			holder.statusText = (TextView)view.findViewById(R.id.order_status_text);
			holder.licenseNoText = (TextView)view.findViewById(R.id.tv_car_no);
			holder.orderAmountText = (TextView)view.findViewById(R.id.order_amount_text);
			holder.payButton = (Button)view.findViewById(R.id.pay_button);
			holder.labelText = (TextView)view.findViewById(R.id.order_totle_amount_label_text);
			holder.valueText = (TextView)view.findViewById(R.id.order_totle_amount_text);
			holder.deliverText = (TextView)view.findViewById(R.id.order_deliver_text);
			holder.payAmountText = (TextView)view.findViewById(R.id.order_pay_amount_text);
			holder.vehicleText = (TextView)view.findViewById(R.id.order_vehicle_text);
			holder.offlineHintText = (TextView)view.findViewById(R.id.order_offline_hint_text);
			holder.presentList = (ListView)view.findViewById(R.id.order_present_list);
			holder.presentLayout = (LinearLayout)view.findViewById(R.id.order_present_layout);
			view.setTag(holder);
		} else {
			holder = (OrderViewHolder)view.getTag();
		}

		String logoPic = "";
		if(company != null)
			logoPic = company.getLogoPic();
		// displayImage is called on every bind, with an empty string when no company matched, so
		// each recycled logo view gets a request for the order it now shows.
		ImageLoader.getInstance().displayImage(logoPic, holder.logoImage, imageOptions);
		
		holder.merchantNameText.setText(order.getMerchantName());
		holder.licenseNoText.setText(order.getLicenseNo());
		// The amount is shown with the rmb_suffix_text string appended, e.g. an amount of 100
		// followed by that suffix.
		holder.orderAmountText.setText(order.getOrderAmount() + context.getResources().getString(R.string.rmb_suffix_text));
		holder.payAmountText.setText(order.getPayAmount());
		
		// Only status 0 and 9 can be paid. Among those, an offline order (client type 2) shows the
		// hint text instead of the pay button. Each branch sets both views because the row may be
		// recycled from an order in another state.
		if(order.getOrderStatus() == 0 || order.getOrderStatus() == 9) {
			if(order.getOrderClientType() == 2) {
				//线下订单
				holder.payButton.setVisibility(View.GONE);
				holder.offlineHintText.setVisibility(View.VISIBLE);
			} else {
				//线上订单
				holder.offlineHintText.setVisibility(View.GONE);
				holder.payButton.setVisibility(View.VISIBLE);
				// Made on each bind so the button pays the order now shown in this row.
				holder.payButton.setOnClickListener(new OrderPayClickListener(this, order));
			}
		} else {
			holder.payButton.setVisibility(View.GONE);
			holder.offlineHintText.setVisibility(View.GONE);
		}
		
		// Maps the status code to a label, with 9 sharing the label of 0. A code not listed, such
		// as 3, leaves statusText as it was.
		switch(order.getOrderStatus()) {
		case 0: // new
			holder.statusText.setText(context.getResources().getString(R.string.order_status_new_text));	
			break;
		case 1: // paying
			holder.statusText.setText(context.getResources().getString(R.string.order_status_paying_text));
			break;
		case 2: // cancel
			holder.statusText.setText(context.getResources().getString(R.string.order_status_cancel_text));
			break;
		case 4: // paid
			holder.statusText.setText(context.getResources().getString(R.string.order_status_paid_text));
			break;
		case 5: // success
			holder.statusText.setText(context.getResources().getString(R.string.order_status_success_text));
			break;
		case 9:
			holder.statusText.setText(context.getResources().getString(R.string.order_status_new_text));
			break;
		case 10:
			holder.statusText.setText(context.getResources().getString(R.string.order_status_expire_text));
			break;
		case 11:
			holder.statusText.setText(context.getResources().getString(R.string.order_status_block_text));
			break;
		case 41:
			holder.statusText.setText(context.getResources().getString(R.string.order_status_failed_reverse_text));
			break;
		case 42:
			holder.statusText.setText(context.getResources().getString(R.string.order_status_success_reverse_text));
			break;
		default:
			break;
		}
		
		// color for success and un-success
		if (order.getOrderStatus() == 5) {
			holder.merchantNameText.setTextColor(Color.rgb(153, 153, 153));
			holder.statusText.setTextColor(Color.rgb(153, 153, 153));
			holder.labelText.setTextColor(Color.rgb(153, 153, 153));
			holder.licenseNoText.setTextColor(Color.rgb(153, 153, 153));
			holder.valueText.setTextColor(Color.rgb(153, 153, 153));
			holder.orderAmountText.setTextColor(Color.rgb(153, 153, 153));
			holder.deliverText.setTextColor(Color.rgb(153, 153, 153));
			holder.payAmountText.setTextColor(Color.rgb(153, 153, 153));
			holder.vehicleText.setTextColor(Color.rgb(153, 153, 153));
		} else {
			holder.merchantNameText.setTextColor(context.getResources().getColor(R.color.order_deliver_text_color));
			holder.statusText.setTextColor(context.getResources().getColor(R.color.order_item_price_text_color));
			holder.labelText.setTextColor(context.getResources().getColor(R.color.order_item_label_text_color));
			holder.licenseNoText.setTextColor(context.getResources().getColor(R.color.order_deliver_text_color));
			holder.valueText.setTextColor(context.getResources().getColor(R.color.order_item_label_text_color));
			holder.orderAmountText.setTextColor(context.getResources().getColor(R.color.order_deliver_text_color));
			holder.deliverText.setTextColor(context.getResources().getColor(R.color.order_deliver_text_color));
			holder.payAmountText.setTextColor(context.getResources().getColor(R.color.order_item_inability_pay_text_color));
			holder.vehicleText.setTextColor(context.getResources().getColor(R.color.order_deliver_text_color));
		}
		
		// Runs after the color block above so that statuses 0, 9 and 4 get
		// order_item_inability_pay_text_color on the status text in place of the color just set.
		if(order.getOrderStatus() == 0 || order.getOrderStatus() == 9 || order.getOrderStatus() == 4) {
			holder.statusText.setTextColor(context.getResources().getColor(R.color.order_item_inability_pay_text_color));
		}
		
		// Hidden first so a recycled row does not keep an earlier order's gifts. It is shown again
		// only when this order has at least one gift.
		holder.presentLayout.setVisibility(View.GONE);
		
		if (order.getNewpresent() != null) {
			List<OrderPresentItem> presentItems = order.getNewpresent().getPresentList();
	
			if (presentItems != null && !presentItems.isEmpty()) {
				holder.presentLayout.setVisibility(View.VISIBLE);
				
				PresentAdapter presentAdapter = new PresentAdapter(context);
				// Highlighting is off for status 5, so the gift rows turn grey to match the rest
				// of the order row.
				presentAdapter.setPresentListWithHighlight(presentItems, order.getOrderStatus() != 5);
		
				holder.presentList.setAdapter(presentAdapter);
				
				StringUtils.setListViewHeightBasedOnChildren(holder.presentList, presentAdapter);
				// A tap on a gift row opens the same order detail as a tap anywhere else on the
				// order row.
				holder.presentList.setOnItemClickListener(new OrderItemClickListener(this, order));
			}
		}
		
		view.setOnClickListener(new OrderClickListener(this, order));
		return view;
	}
	
	/**
	 * Starts OrderDetailActivity with a Bundle holding the order's id, status, present text and
	 * client type under the keys orderid, status, present and client. Both the row listener and
	 * the gift-row listener call it, so the detail screen reads the same keys whichever was
	 * tapped.
	 */
	final void openOrderDetail(final String orderId, 
			final int orderStatus,
			final String present,
			final int client) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("orderid", orderId);
		bundle.putInt("status", orderStatus);
		bundle.putString("present", present);
		bundle.putInt("client", client);

		intent.putExtras(bundle);
        context.startActivity(intent);
	}
}

// end of file
