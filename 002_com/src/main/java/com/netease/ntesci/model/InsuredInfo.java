/*
 * Serializable record of the insured party's details, all held as strings. getInsuredIdTypeResId
 * turns the stored ID-type code into a resource id through the IdTypes.ID_TYPES_RESID table, and
 * getAll joins every field into one colon-separated string.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class InsuredInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String insuredName;
	private String insuredGender;
    private String insuredIdType;
    private String insuredIdNo;
    private String insuredBirthday;
    private String insuredEmail;
    private String insuredMobile;
    private String insuredAddress;
    
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	public String getInsuredName() {
		return insuredName;
	}
	public void setInsuredIdNo(String insuredIdNo) {
		this.insuredIdNo = insuredIdNo;
	}

	public String getInsuredIdNo() {
		return insuredIdNo;
	}
	public void setInsuredMobile(String insuredMobile) {
		this.insuredMobile = insuredMobile;
	}

	public String getInsuredMobile() {
		return insuredMobile;
	}
	public void setInsuredBirthday(String insuredBirthday) {
		this.insuredBirthday = insuredBirthday;
	}

	public String getInsuredBirthday() {
		return insuredBirthday;
	}
	public void setInsuredGender(String insuredGender) {
		this.insuredGender = insuredGender;
	}

	public String getInsuredGender() {
		return insuredGender;
	}
	public void setInsuredEmail(String insuredEmail) {
		this.insuredEmail = insuredEmail;
	}

	public String getInsuredEmail() {
		return insuredEmail;
	}
	public void setInsuredAddress(String insuredAddress) {
		this.insuredAddress = insuredAddress;
	}

	public String getInsuredAddress() {
		return insuredAddress;
	}
	/**
	 * Parses insuredIdType as an index into IdTypes.ID_TYPES_RESID. For example, "1" returns
	 * ID_TYPES_RESID[1]. It returns 0 when the code is null, empty, or not below the table length.
	 * A non-numeric code makes parseInt throw NumberFormatException.
	 */
	public int getInsuredIdTypeResId(){
		int resid = 0;
		if(insuredIdType != null && !insuredIdType.equals("") && Integer.parseInt(insuredIdType) < IdTypes.ID_TYPES_RESID.length){
			resid = IdTypes.ID_TYPES_RESID[Integer.parseInt(insuredIdType)];
		} 
		return resid;
	}
	public void setInsuredIdType(String insuredIdType) {
		this.insuredIdType = insuredIdType;
	}
	/**
	 * The order is name, idType, idNo, mobile, birthday, gender, email, address, which is not the
	 * order the fields are declared in. A null field appears as the text "null".
	 */
	public String getAll(){
		return insuredName+":"+insuredIdType+":"+insuredIdNo+":"+insuredMobile+":"+insuredBirthday+":"+insuredGender+":"+insuredEmail+":"+insuredAddress;
	}

}
