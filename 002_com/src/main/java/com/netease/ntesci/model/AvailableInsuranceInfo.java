/*
 * Serializable holder for a list of default MerchantInfo entries, a list of InsuranceCarInfo cars
 * and one officialPic string, each reached through a getter and setter.
 */
package com.netease.ntesci.model;

import java.io.Serializable;
import java.util.List;

public class AvailableInsuranceInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Each setter keeps the caller's list object itself, so later changes to that list show
	 * through the getter.
	 */
	private List<MerchantInfo> defaultMerchantList;
	private List<InsuranceCarInfo> carList;
	private String officialPic;
	public List<MerchantInfo> getDefaultMerchantList() {
		return defaultMerchantList;
	}
	public void setDefaultMerchantList(List<MerchantInfo> defaultMerchantList) {
		this.defaultMerchantList = defaultMerchantList;
	}
	
	public List<InsuranceCarInfo> getCarList() {
		return carList;
	}
	public void setCarList(List<InsuranceCarInfo> carList) {
		this.carList = carList;
	}
	public String getOfficialPic() {
		return officialPic;
	}
	public void setOfficialPic(String officialPic) {
		this.officialPic = officialPic;
	}

}
