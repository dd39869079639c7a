/*
 * Serializable record of the vehicle owner's details, with the same shape as InsuredInfo.
 * getOwnerIdTypeResId maps the stored ID-type code to a resource id through
 * IdTypes.ID_TYPES_RESID, and getAll joins every field with colons.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class OwnerInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String ownerName;
	private String ownerGender;
    private String ownerIdType;
    private String ownerIdNo;
    private String ownerBirthday;
    private String ownerEmail;
    private String ownerMobile;
    private String ownerAddress;
 
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public String getOwnerName() {
		return ownerName;
	}
 
	public void setOwnerIdNo(String ownerIdNo) {
		this.ownerIdNo = ownerIdNo;
	}

	public String getOwnerIdNo() {
		return ownerIdNo;
	}
 
	public void setOwnerMobile(String ownerMobile) {
		this.ownerMobile = ownerMobile;
	}

	public String getOwnerMobile() {
		return ownerMobile;
	}
 
	public void setOwnerBirthday(String ownerBirthday) {
		this.ownerBirthday = ownerBirthday;
	}

	public String getOwnerBirthday() {
		return ownerBirthday;
	}
 
	public void setOwnerGender(String ownerGender) {
		this.ownerGender = ownerGender;
	}

	public String getOwnerGender() {
		return ownerGender;
	}
 
	public void setOwnerEmail(String ownerEmail) {
		this.ownerEmail = ownerEmail;
	}

	public String getOwnerEmail() {
		return ownerEmail;
	}
 
	public void setOwnerAddress(String ownerAddress) {
		this.ownerAddress = ownerAddress;
	}

	public String getOwnerAddress() {
		return ownerAddress;
	}
 
	/**
	 * Uses ownerIdType as an index: "2" gives ID_TYPES_RESID[2]. It returns 0 for null, empty, or
	 * an index at or past the table length. A non-numeric code throws NumberFormatException from
	 * parseInt, which is called once for the check and again for the lookup.
	 */
	public int getOwnerIdTypeResId()
	{
		int resid = 0; 
		if(ownerIdType != null && !ownerIdType.equals("") && Integer.parseInt(ownerIdType) < IdTypes.ID_TYPES_RESID.length){
			resid = IdTypes.ID_TYPES_RESID[Integer.parseInt(ownerIdType)];
		}
		return resid;
	}

	public void setOwnerIdType(String ownerIdType)
	{
		this.ownerIdType = ownerIdType;
	}
	/**
	 * The field order is name, idType, idNo, mobile, birthday, gender, email, address, and null
	 * fields print as "null".
	 */
	public String getAll(){
		return ownerName+":"+ownerIdType+":"+ownerIdNo+":"+ownerMobile+":"+ownerBirthday+":"+ownerGender+":"+ownerEmail+":"
		+ownerAddress;
	}

}
