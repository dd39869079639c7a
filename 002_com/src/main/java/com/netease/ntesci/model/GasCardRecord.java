/*
 * Plain bean for one order row: id, product name, paid and list prices as text, an integer status
 * and an order time string. Unlike most of the sibling models, it does not implement Serializable.
 */
package com.netease.ntesci.model;

public class GasCardRecord {


	private String orderId;
	
	private String prctName;
	
	private String payPrice;
	
	/**
	 * The status defaults to 0. Because prices are Strings, any difference between the list price
	 * and the paid price needs parsing first.
	 */
	private int orderStatus;
	
	private String listPrice;
	
	private String orderTime;
	
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPrctName() {
		return prctName;
	}

	public void setPrctName(String prctName) {
		this.prctName = prctName;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getListPrice() {
		return listPrice;
	}

	public void setListPrice(String listPrice) {
		this.listPrice = listPrice;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	
}
