/*
 * Serializable bean for a gift coupon tied to a product. It carries the same fields as Coupon plus
 * an id, three int flags and a tip text. It does not extend Coupon, so the shared fields are
 * duplicated, and values must be copied field by field if an instance of one is built from the
 * other.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class GasCardCoupon implements Serializable {


	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Only this coupon type carries an id. Coupon has none, so Coupon instances cannot be matched
	 * to these by id.
	 */
	private String giftId;
	private String giftName;
	private int giftType;
	private String giftApplyTo;
	private String giftUseCondition;
	private String giftTimePeriod;
	private String giftChannel;
	private String usePlatform;
	/**
	 * An int flag, not a boolean, and it reads 0 on a new instance. notApplyToTips holds the text
	 * that goes with this flag.
	 */
	private int isApplyToCurrentPrct;
	private String notApplyToTips;
	/**
	 * Selection is stored as an int, so any toggle has to write explicit values. It starts at 0.
	 */
	private int selected;
	/**
	 * Another int flag that defaults to 0 and is returned exactly as set.
	 */
	private int existUsedPrct;
	
	public String getGiftId() {
		return giftId;
	}
	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}
	public String getGiftName() {
		return giftName;
	}
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	public int getGiftType() {
		return giftType;
	}
	public void setGiftType(int giftType) {
		this.giftType = giftType;
	}
	public String getGiftApplyTo() {
		return giftApplyTo;
	}
	public void setGiftApplyTo(String giftApplyTo) {
		this.giftApplyTo = giftApplyTo;
	}
	public String getGiftUseCondition() {
		return giftUseCondition;
	}
	public void setGiftUseCondition(String giftUseCondition) {
		this.giftUseCondition = giftUseCondition;
	}
	public String getGiftTimePeriod() {
		return giftTimePeriod;
	}
	public void setGiftTimePeriod(String giftTimePeriod) {
		this.giftTimePeriod = giftTimePeriod;
	}
	public String getGiftChannel() {
		return giftChannel;
	}
	public void setGiftChannel(String giftChannel) {
		this.giftChannel = giftChannel;
	}
	public String getUsePlatform() {
		return usePlatform;
	}
	public void setUsePlatform(String usePlatform) {
		this.usePlatform = usePlatform;
	}
	public int getIsApplyToCurrentPrct() {
		return isApplyToCurrentPrct;
	}
	public void setIsApplyToCurrentPrct(int isApplyToCurrentPrct) {
		this.isApplyToCurrentPrct = isApplyToCurrentPrct;
	}
	public String getNotApplyToTips() {
		return notApplyToTips;
	}
	public void setNotApplyToTips(String notApplyToTips) {
		this.notApplyToTips = notApplyToTips;
	}
	public int getSelected() {
		return selected;
	}
	public void setSelected(int selected) {
		this.selected = selected;
	}
	public int getExistUsedPrct() {
		return existUsedPrct;
	}
	public void setExistUsedPrct(int existUsedPrct) {
		this.existUsedPrct = existUsedPrct;
	}
	
	
}
