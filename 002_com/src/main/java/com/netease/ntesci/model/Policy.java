/*
 * Holds one car-insurance order as a serializable bean: plain string and int fields for merchant,
 * plate, dates, amounts and identifiers, plus nested objects for owner, applicant, delivery,
 * insured person, vehicle and the two coverage parts. Every setter stores the given reference and
 * every getter hands it back, with no copying, parsing or validation, so dates and amounts stay as
 * whatever text the caller supplied. Fields that were never set read as null, or as 0 for the int
 * fields.
 */
package com.netease.ntesci.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes every non-null nested object and the service list, so each of
 * those types must be Serializable or writing a Policy throws NotSerializableException.
 */
public class Policy implements Serializable{

	/**
	 * Fixes the identity of the serialized form; changing it makes previously written Policy
	 * objects fail to read back with InvalidClassException, while adding fields under the same
	 * value still lets them read.
	 */
	private static final long serialVersionUID = 5480286717798110482L;

	/**
	 * 投保商户id
	 */
	private String merchantId;
	/**
	 * 商户名称
	 */
	private String merchantName;
	/**
	 * 保单生效状态
	 */
	private int policyStatus;
	/**
	 * 车牌号
	 */
	private String carLicenseNo;
	/**
	 * 商业险到期时间
	 */
	private String bizEndDate;
	/**
	 * 商业险保单号
	 */
	private String bizPolicyNo;
	/**
	 * 交强险到期时间
	 */
	private String forEndDate;
	/**
	 * 交强险保单号
	 */
	private String forPolicyNo;
	/**
	 * 保单到期时间
	 */
	private String expireDate;
	/**
	 * 订单金额
	 */
	private String orderAmount;
	/**
	 * 保单号
	 */
	private String policyId;
	/**
	 * 订单流水号
	 */
	private String flowId;
	/**
	 * 赠送的积分
	 */
	private String present;
	/**
	 * 车险订单ID
	 */
	private String orderId;
	/**
	 * 订单提交时间
	 */
	private String orderTime;
	/**
	 * 产品类型
	 */
	private int productType;
	/**
	 * 产品名称
	 */
	private String productName;
	/**
	 * 产品涉及的服务
	 */
	private List<OrderService> service;
	/**
	 * 车主信息
	 */
	private OwnerInfo ownerInfo;
	/**
	 * 投保人信息
	 */
	private ApplicantInfo applicantInfo;
	/**
	 * 配送信息
	 */
	private DeliverInfo deliverInfo;
	/**
	 * 被保人信息
	 */
	private InsuredInfo insuredInfo;
	/**
	 * 车辆信息
	 */
	private VehicleInfo vehicleInfo;
	/**
	 * 交强险
	 */
	private Force force;
	/**
	 * 商业险 以及附加险
	 */
	private Biz biz;
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public String getMerchantName() {
		return merchantName;
	}
	/**
	 * Status is a bare int with no range check; an unset policy reads 0, which looks the same as
	 * an explicit 0.
	 */
	public void setPolicyStatus(int policyStatus) {
		this.policyStatus = policyStatus;
	}
	public int getPolicyStatus() {
		return policyStatus;
	}
	public void setCarLicenseNo(String carLicenseNo) {
		this.carLicenseNo = carLicenseNo;
	}
	public String getCarLicenseNo() {
		return carLicenseNo;
	}
	public void setBizEndDate(String bizEndDate) {
		this.bizEndDate = bizEndDate;
	}
	public String getBizEndDate() {
		return bizEndDate;
	}
	public void setBizPolicyNo(String bizPolicyNo) {
		this.bizPolicyNo = bizPolicyNo;
	}
	public String getBizPolicyNo() {
		return bizPolicyNo;
	}
	public void setForEndDate(String forEndDate) {
		this.forEndDate = forEndDate;
	}
	public String getForEndDate() {
		return forEndDate;
	}
	public void setForPolicyNo(String forPolicyNo) {
		this.forPolicyNo = forPolicyNo;
	}
	public String getForPolicyNo() {
		return forPolicyNo;
	}
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	public String getExpireDate() {
		return expireDate;
	}
	/**
	 * The amount is kept as text, so any arithmetic or comparison needs the caller to parse it;
	 * nothing here checks the format.
	 */
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
	public String getOrderAmount() {
		return orderAmount;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	public String getPolicyId() {
		return policyId;
	}
	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}
	public String getFlowId() {
		return flowId;
	}
	public void setPresent(String present) {
		this.present = present;
	}
	public String getPresent() {
		return present;
	}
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
	/**
	 * Like policyStatus, the product type reads 0 when it was never set.
	 */
	public void setProductType(int productType) {
		this.productType = productType;
	}
	public int getProductType() {
		return productType;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductName() {
		return productName;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it are changes to
	 * this policy; it is null until setService is called.
	 */
	public List<OrderService> getService() {
		return service;
	}
	public void setService(List<OrderService> service) {
		this.service = service;
	}
	public VehicleInfo getVehicleInfo() {
		return vehicleInfo;
	}
	public void setVehicleInfo(VehicleInfo vehicleInfo) {
		this.vehicleInfo = vehicleInfo;
	}
	public ApplicantInfo getApplicantInfo() {
		return applicantInfo;
	}
	public void setApplicantInfo(ApplicantInfo applicantInfo) {
		this.applicantInfo = applicantInfo;
	}
	public InsuredInfo getInsuredInfo() {
		return insuredInfo;
	}
	public void setInsuredInfo(InsuredInfo insuredInfo) {
		this.insuredInfo = insuredInfo;
	}
	public OwnerInfo getOwnerInfo() {
		return ownerInfo;
	}
	public void setOwnerInfo(OwnerInfo ownerInfo) {
		this.ownerInfo = ownerInfo;
	}
	public DeliverInfo getDeliverInfo() {
		return deliverInfo;
	}
	public void setDeliverInfo(DeliverInfo deliverInfo) {
		this.deliverInfo = deliverInfo;
	}
	public Biz getBiz() {
		return biz;
	}
	public void setBiz(Biz biz) {
		this.biz = biz;
	}
	public Force getForce() {
		return force;
	}
	public void setForce(Force force) {
		this.force = force;
	}
}
