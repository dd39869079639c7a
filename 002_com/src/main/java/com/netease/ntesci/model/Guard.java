/*
 * Serializable bean for one record that pairs a license (type, id, two info strings and a picture)
 * with a status, a separate guard status, an end date, a remaining-day count, a count and a
 * picture URL. Every field is stored exactly as set, and nothing is derived.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class Guard implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An int type that reads 0 until set.
	 */
	private int licenseType;
	private String licenseId;
	private String licenseInfo1;
	private String licenseInfo2;
	/**
	 * licensePic and picUrl are independent Strings. Setting one leaves the other unchanged.
	 */
	private String licensePic;
	/**
	 * status and guardStatus are separate ints. Setting one never touches the other, and both read
	 * 0 until set.
	 */
	private int status;
	private int guardStatus;
	private String guardEndDate;
	/**
	 * Stored as given, not computed from guardEndDate, so the two can disagree if only one is
	 * updated.
	 */
	private int remainingDays;
	private int guardCount;
	private String picUrl;

	public String getLicenseId() {
		return licenseId;
	}

	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}

	public int getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(int licenseType) {
		this.licenseType = licenseType;
	}

	public String getLicenseInfo1() {
		return licenseInfo1;
	}

	public void setLicenseInfo1(String licenseInfo1) {
		this.licenseInfo1 = licenseInfo1;
	}

	public String getLicenseInfo2() {
		return licenseInfo2;
	}

	public void setLicenseInfo2(String licenseInfo2) {
		this.licenseInfo2 = licenseInfo2;
	}

	public String getLicensePic() {
		return licensePic;
	}

	public void setLicensePic(String licensePic) {
		this.licensePic = licensePic;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getGuardEndDate() {
		return guardEndDate;
	}

	public void setGuardEndDate(String guardEndDate) {
		this.guardEndDate = guardEndDate;
	}

	public int getRemainingDays() {
		return remainingDays;
	}

	public void setRemainingDays(int remainingDays) {
		this.remainingDays = remainingDays;
	}

	public int getGuardStatus() {
		return guardStatus;
	}

	public void setGuardStatus(int guardStatus) {
		this.guardStatus = guardStatus;
	}

	public int getGuardCount() {
		return guardCount;
	}

	public void setGuardCount(int guardCount) {
		this.guardCount = guardCount;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

}
