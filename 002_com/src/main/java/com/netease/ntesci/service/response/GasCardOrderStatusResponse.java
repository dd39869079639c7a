/*
 * Holds one order's status: its id, an int status code, a prctName string and two price strings.
 * The status code defaults to 0 when never set, and the class defines no meaning for its values.
 */
package com.netease.ntesci.service.response;

import java.io.Serializable;

public class GasCardOrderStatusResponse extends BaseResponse implements Serializable {
	
	/**
	 * Fixed at 1, so instances written before a compatible field change can still be read back.
	 */
	private static final long serialVersionUID = 1L;
	private String orderId;
	private int orderStatus;
	private String prctName;
	private String listPrice;
	private String payPrice;
	
	public String getOrderId() {
		return orderId;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public int getOrderStatus() {
		return orderStatus;
	}
	
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPrctName() {
		return prctName;
	}

	public void setPrctName(String prctName) {
		this.prctName = prctName;
	}

	public String getListPrice() {
		return listPrice;
	}

	public void setListPrice(String listPrice) {
		this.listPrice = listPrice;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}
	
}
