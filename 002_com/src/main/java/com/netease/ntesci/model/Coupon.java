/*
 * Serializable bean for one gift coupon: name, integer type, what it applies to, usage condition,
 * validity period, platform and channel. All fields are set and read through plain accessors with
 * no checks or defaults.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class Coupon implements Serializable {

	/**
	 * Fixed at 1, so default serialization keeps reading older serialized forms after fields are
	 * added, with new fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	private String giftName;
	/**
	 * An int, so an unset type reads as 0 rather than null, unlike the String fields.
	 */
	private int giftType;
	private String giftApplyTo;
	private String giftUseCondition;
	private String giftTimePeriod;
	private String usePlatform;
	private String giftChannel;
	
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
	public String getUsePlatform() {
		return usePlatform;
	}
	public void setUsePlatform(String usePlatform) {
		this.usePlatform = usePlatform;
	}
	public String getGiftChannel() {
		return giftChannel;
	}
	public void setGiftChannel(String giftChannel) {
		this.giftChannel = giftChannel;
	}
	
	
}
