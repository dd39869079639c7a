/*
 * Serializable bean describing one payment option by code, display name, description and logo URL,
 * all plain Strings.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class GasPayMode implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * There is no equals or hashCode override, so two instances with the same code still compare
	 * unequal.
	 */
	private String payModeCode;
	private String payModeName;
	private String payModeDesc;
	private String payModeLogoUrl;

	public String getPayModeCode() {
		return payModeCode;
	}

	public void setPayModeCode(String payModeCode) {
		this.payModeCode = payModeCode;
	}

	public String getPayModeName() {
		return payModeName;
	}

	public void setPayModeName(String payModeName) {
		this.payModeName = payModeName;
	}

	public String getPayModeDesc() {
		return payModeDesc;
	}

	public void setPayModeDesc(String payModeDesc) {
		this.payModeDesc = payModeDesc;
	}

	public String getPayModeLogoUrl() {
		return payModeLogoUrl;
	}

	public void setPayModeLogoUrl(String payModeLogoUrl) {
		this.payModeLogoUrl = payModeLogoUrl;
	}

}
