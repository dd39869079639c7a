/*
 * Serializable bean holding a delivery address: recipient name and mobile, province, city, town
 * and a free-text detail line. Each field is a String with a plain setter and getter and no
 * trimming, validation or null default, so a missing part reads back as null.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class DeliverInfo implements Serializable {
	/**
	 * 收货信息
	 */
	private static final long serialVersionUID = 1L;
	private String addresseeName;
	private String addresseeMobile;
	private String addresseeProvince;
	private String addresseeCity;
	private String addresseeTown;	
	/**
	 * The detail line is stored apart from province, city and town. A full address string has to
	 * be assembled by the caller from all four parts.
	 */
	private String addresseeDetails;
	
	
	public void setAddresseeName(String addresseeName){
		this.addresseeName = addresseeName;
	}
	public String getAddresseeName(){
		return this.addresseeName;
	}
	public void setAddresseeMobile(String addresseeMobile){
		this.addresseeMobile = addresseeMobile;
	}
	public String getAddresseeMobile(){
		return this.addresseeMobile;
	}
	public void setAddresseeProvince(String addresseeProvince){
		this.addresseeProvince = addresseeProvince;
	}
	public String getAddresseeProvince(){
		return this.addresseeProvince;
	}
	public void setAddresseeCity(String addresseeCity){
		this.addresseeCity = addresseeCity;
	}
	public String getAddresseeCity(){
		return this.addresseeCity;
	}
	public void setAddresseeTown(String addresseeTown){
		this.addresseeTown = addresseeTown;
	}
	public String getAddresseeTown(){
		return this.addresseeTown;
	}
	public void setAddresseeDetails(String addresseeDetails){
		this.addresseeDetails = addresseeDetails;
	}
	public String getAddresseeDetails(){
		return this.addresseeDetails;
	}

}
