/*
 * Makes a tap on any row of an order's nested gift list act like a tap on the order row. It
 * ignores which gift was tapped and calls OrderAdapter.openOrderDetail with the order it was built
 * with.
 */
package com.netease.ntesci.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.netease.ntesci.model.Order;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

	OrderItemClickListener(final OrderAdapter owner, final Order order) {
		this.owner = owner;
		this.order = order;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.openOrderDetail(order.getOrderId(), 
				order.getOrderStatus(), 
				order.getPresent(), 
				order.getOrderClientType());
	}
	
	/**
	 * member variables
	 */
	final OrderAdapter owner;
	final Order order; 
}

// end of file
