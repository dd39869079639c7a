/*
 * Aggregates one order into a single holder: identifiers, merchant, timestamps and amounts as
 * strings, and status, client and product codes as ints. It also holds the owner, applicant and
 * insured records, the vehicle, the Force and Biz parts, delivery data, a service list and gift
 * data in two forms. Every accessor stores or returns the reference it is given, so changing a
 * nested object obtained from a getter changes this order too.
 */
package com.netease.ntesci.model;

import java.util.List;

/**
 * Unlike InsuredInfo, OwnerInfo and OrderPresent, this class does not implement Serializable.
 */
public class OrderDetail {
	// 订单id
	private String orderId;
	// wyb订单id
	private String wybOrderId;
	// 商户id
	private int merchantId;
	// 商户名称
	private String merchantName;
	// 下单时间
	private String orderTime;
	// 实付金额
	private String payAmount;
	// 下单金额
	private String orderAmount;
	// 下单端
	private int orderClientType;
	// 订单状态
	private int orderStatus;
	// 商品名称
	private String productName;
	// 预录单关闭时间
	private String preCloseTime;
	// 支付时间/提交时间
	private String paySuccessTime;
	// 完成时间
	private String successTime;
	// 真实支付方式
	private String realPayMethod;
	// 提交支付的URL
	private String payURL;
	// 车主信息
	private OwnerInfo ownerInfo;
	// 投保人信息
	private ApplicantInfo applicantInfo;
	// 被保险人信息
	private InsuredInfo insuredInfo;
	// 车辆信息
	private VehicleInfo vehicleInfo;
	// 交强险信息
	private Force force;
	// 商业险信息
	private Biz biz;
	// 快递信息
	private DeliverInfo deliverInfo;
	// 服务信息
	private List<OrderService> service;

	// 商品类型
	private int productType;
	/**
	 * Gift data as raw text. It is independent of newpresent: setting one never touches the other.
	 */
	private String present;
	/**
	 * Structured gift data: an image URL plus a list of items.
	 */
	private OrderPresent newpresent;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setPaySuccessTime(String paySuccessTime) {
		this.paySuccessTime = paySuccessTime;
	}

	public String getPaySuccessTime() {
		return paySuccessTime;
	}

	public void setSuccessTime(String successTime) {
		this.successTime = successTime;
	}

	public String getSuccessTime() {
		return successTime;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantId(int merchantId) {
		this.merchantId = merchantId;
	}

	public int getMerchantId() {
		return merchantId;
	}

	/**
	 * Amounts stay as strings. No arithmetic or format check happens here, so callers that compare
	 * payAmount with orderAmount must parse them.
	 */
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getPayAmount() {
		return payAmount;
	}

	/**
	 * Raw status code; this class does not interpret or range-check it.
	 */
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
 
	public String getProductName() {
		return productName;
	}

	public void setPreCloseTime(String preCloseTime) {
		this.preCloseTime = preCloseTime;
	}

	public String getPreCloseTime() {
		return preCloseTime;
	}

	public void setRealPayMethod(String realPayMethod) {
		this.realPayMethod = realPayMethod;
	}
 
	public String getRealPayMethod() {
		return realPayMethod;
	}
 
	public void setPayURL(String payURL) {
		this.payURL = payURL;
	}
 
	public String getPayURL() {
		return payURL;
	}

	public void setWybOrderId(String wybOrderId) {
		this.wybOrderId = wybOrderId;
	}
 
	public String getWybOrderId() {
		return wybOrderId;
	}
 
	/**
	 * Stores the caller's VehicleInfo reference itself, not a copy.
	 */
	public void setVehicleInfo(VehicleInfo vehicleInfo) {
		this.vehicleInfo = vehicleInfo;
	}
 
	public VehicleInfo getVehicleInfo() {
		return vehicleInfo;
	}
 
	public void setApplicantInfo(ApplicantInfo applicantInfo) {
		this.applicantInfo = applicantInfo;
	}
 
	public ApplicantInfo getApplicantInfo() {
		return applicantInfo;
	}
 
	/**
	 * The InsuredInfo stays shared with the caller, so later edits through either reference show
	 * up in both.
	 */
	public void setInsuredInfo(InsuredInfo insuredInfo) {
		this.insuredInfo = insuredInfo;
	}
 
	public InsuredInfo getInsuredInfo() {
		return insuredInfo;
	}
 
	public void setOwnerInfo(OwnerInfo ownerInfo) {
		this.ownerInfo = ownerInfo;
	}
 
	public OwnerInfo getOwnerInfo() {
		return ownerInfo;
	}
 
	public void setDeliverInfo(DeliverInfo deliverInfo) {
		this.deliverInfo = deliverInfo;
	}

	public DeliverInfo getDeliverInfo() {
		return deliverInfo;
	}

	public void setBiz(Biz biz) {
		this.biz = biz;
	}

	public Biz getBiz() {
		return biz;
	}

	public void setForce(Force force) {
		this.force = force;
	}

	public Force getForce() {
		return force;
	}

	/**
	 * Returns the stored list itself, or null if setService was never called.
	 */
	public List<OrderService> getService() {
		return service;
	}

	public void setService(List<OrderService> service) {
		this.service = service;
	}

	public int getProductType() {
		return productType;
	}

	/**
	 * Raw product-type code; any meaning is decided by callers.
	 */
	public void setProductType(int productType) {
		this.productType = productType;
	}

	public OrderPresent getNewpresent() {
		return newpresent;
	}

	public void setNewpresent(OrderPresent newpresent) {
		this.newpresent = newpresent;
	}

	public String getPresent() {
		return present;
	}

	public void setPresent(String present) {
		this.present = present;
	}

	public int getOrderClientType() {
		return orderClientType;
	}

	/**
	 * Code for the client the order was placed from, stored as given.
	 */
	public void setOrderClientType(int orderClientType) {
		this.orderClientType = orderClientType;
	}

}
