/*
 * Serializable pair of an oil card number and a mobile number. Both are plain Strings read back
 * exactly as set, null included.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/**
 * 加油卡信息
 *
 */
public class GasOilCardInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String oilCardNum;
	private String mobile;

	
	public String getOilCardNum() {
		return oilCardNum;
	}
	public void setOilCardNum(String oilCardNum) {
		this.oilCardNum = oilCardNum;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
