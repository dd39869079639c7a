/*
 * Serializable bean for one entry of a Biz's bizCovList, with name, amount, premium and code held
 * as unchecked strings.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class BizCov implements Serializable {

	private static final long serialVersionUID = 1L;

	private String insureName;
	/**
	 * Amount and premium stay strings here, so any arithmetic on them has to parse them first.
	 */
	private String insureAmount;
	private String insurePremium;
	private String insureCode;

	public void setInsureName(String insureName) {
		this.insureName = insureName;
	}

	public String getInsureName() {
		return insureName;
	}

	public void setInsureAmount(String insureAmount) {
		this.insureAmount = insureAmount;
	}

	public String getInsureAmount() {
		return insureAmount;
	}

	public void setInsurePremium(String insurePremium) {
		this.insurePremium = insurePremium;
	}

	public String getInsurePremium() {
		return insurePremium;
	}

	public String getInsureCode() {
		return insureCode;
	}

	public void setInsureCode(String insureCode) {
		this.insureCode = insureCode;
	}
}
