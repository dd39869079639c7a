/*
 * Serializable pair of an insurance name and its value, both plain strings that start null and are
 * stored without checks.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class Specify implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String insureName;
	private String insureValue;
	
	public String getInsureName() {
		return insureName;
	}
	public void setInsureName(String insureName) {
		this.insureName = insureName;
	}
	public String getInsureValue() {
		return insureValue;
	}
	public void setInsureValue(String insureValue) {
		this.insureValue = insureValue;
	}
}
