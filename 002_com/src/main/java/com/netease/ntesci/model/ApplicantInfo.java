/*
 * Holds an applicant's personal details as serializable strings, each read and written through a
 * plain getter and setter. Two methods derive values from them: getApplicantIdTypeResId turns the
 * stored ID type into a resource id from IdTypes.ID_TYPES_RESID, and getAll joins every field into
 * one colon-separated line.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class ApplicantInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String applicantName;
	private String applicantIdNo;
	private String applicantMobile;
	private String applicantBirthday;
	private String applicantGender;
	private String applicantEmail;
	private String applicantAddress;
	/**
	 * Stored as a decimal string; it has a setter but no plain getter, and getApplicantIdTypeResId
	 * reads it as an array index.
	 */
	private String applicantIdType;
	
	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}
	public String getApplicantName() {
		return applicantName;
	}
	public void setApplicantIdNo(String applicantIdNo) {
		this.applicantIdNo = applicantIdNo;
	}
	public String getApplicantIdNo() {
		return applicantIdNo;
	}

	public void setApplicantMobile(String applicantMobile) {
		this.applicantMobile = applicantMobile;
	}
	public String getApplicantMobile() {
		return applicantMobile;
	}
	public void setApplicantBirthday(String applicantBirthday) {
		this.applicantBirthday = applicantBirthday;
	}
	public String getApplicantBirthday() {
		return applicantBirthday;
	}
	public void setApplicantGender(String applicantGender) {
		this.applicantGender = applicantGender;
	}
	public String getApplicantGender() {
		return applicantGender;
	}
	public void setApplicantEmail(String applicantEmail) {
		this.applicantEmail = applicantEmail;
	}
	public String getApplicantEmail() {
		return applicantEmail;
	}
	public void setApplicantAddress(String applicantAddress) {
		this.applicantAddress = applicantAddress;
	}
	public String getApplicantAddress() {
		return applicantAddress;
	}
	/**
	 * Returns 0 for a null or empty type, or when the parsed number is at or past the table
	 * length: with a three-entry table, "3" gives 0 and "2" gives the third entry. Text that is
	 * not a number makes Integer.parseInt throw NumberFormatException.
	 */
	public int getApplicantIdTypeResId() {
		if (applicantIdType == null || applicantIdType.equals("")) {
			return 0;
		}

		if (Integer.parseInt(applicantIdType) >= IdTypes.ID_TYPES_RESID.length) {
			return 0;
		}
		return IdTypes.ID_TYPES_RESID[Integer.parseInt(applicantIdType)];
	}
	public void setApplicantIdType(String applicantIdType) {
		this.applicantIdType = applicantIdType;
	}
	/**
	 * Fields come out in the order name, ID type, ID number, mobile, birthday, gender, email,
	 * address. Any unset field appears as the text "null".
	 */
	public String getAll() {
		return applicantName + ":" + applicantIdType + ":" + applicantIdNo
				+ ":" + applicantMobile + ":" + applicantBirthday + ":"
				+ applicantGender + ":" + applicantEmail + ":"
				+ applicantAddress;
	}
}
