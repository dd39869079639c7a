/*
 * Serializable merchant record: a numeric id, a name, two logo image references and a discount
 * kept as text. It has only plain accessors.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class MerchantInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Unset ids read as 0, the int default.
	 */
	private int merchantId;
	
	private String merchantName;
	
	private String merchantLogoPic;
	
	/**
	 * Kept as a string; nothing here parses or checks its format.
	 */
	private String discount;
	
	private String merchantNotAvailableLogoPic;
	
	public int getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(int merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantLogoPic() {
		return merchantLogoPic;
	}

	public void setMerchantLogoPic(String merchantLogoPic) {
		this.merchantLogoPic = merchantLogoPic;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getMerchantNotAvailableLogoPic() {
		return merchantNotAvailableLogoPic;
	}

	public void setMerchantNotAvailableLogoPic(String merchantNotAvailableLogoPic) {
		this.merchantNotAvailableLogoPic = merchantNotAvailableLogoPic;
	}

}
