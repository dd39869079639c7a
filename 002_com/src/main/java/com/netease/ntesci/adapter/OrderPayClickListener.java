/*
 * Opens the payment page for one order in NTESCIBaseWebViewActivity. The page address carries the
 * order id, escaped with Uri.encode so characters such as & cannot split the query, and an
 * isInstallWeixin flag of 1 or 0 taken from isWXAppInstalled at the moment of the tap.
 */
package com.netease.ntesci.adapter;

import android.net.Uri;
import android.view.View;

import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.model.Order;
import com.netease.ntesci.wxapi.WeChatAvailability;

class OrderPayClickListener implements View.OnClickListener {

	OrderPayClickListener(final OrderAdapter adapter, final Order order) {
		this.owner = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		NTESCIBaseWebViewActivity.launch(
				owner.context, 
				String.format(
						"https://carpay.example/car/wap/payMode.html?from=app&orderId=%s&isInstallWeixin=%d", 
						Uri.encode(order.getOrderId()),
						new WeChatAvailability(owner.context).isWXAppInstalled() ? 1 : 0
						), 
				true, 
				true);
	}

	/**
	 * Member variables
	 */
	final OrderAdapter owner;
	final Order order;
}

// end of file
