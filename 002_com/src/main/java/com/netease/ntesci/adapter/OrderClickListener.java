/*
 * Opens the detail screen for one order when its row is tapped. It passes the order's id, status,
 * present text and client type to OrderAdapter.openOrderDetail.
 */
package com.netease.ntesci.adapter;

import android.view.View;

import com.netease.ntesci.model.Order;

class OrderClickListener implements View.OnClickListener {

	OrderClickListener(final OrderAdapter owner, final Order order) {
		this.owner = owner;
		this.order = order;
	}
	
	@Override
	public void onClick(View view) {
		owner.openOrderDetail(order.getOrderId(),
				order.getOrderStatus(),
				order.getPresent(),
				order.getOrderClientType());
	}
	
	/**
	 * Member variables
	 */
	final OrderAdapter owner;
	final Order order;
}

// end of file
