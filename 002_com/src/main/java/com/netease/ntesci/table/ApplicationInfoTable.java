/*
 * Row class for the afinal SQLite table "application", which can also be filled from JSON. Every
 * field apart from aid has a getter and setter that store and return the value unchanged, with no
 * checks for null or format. The policyId string field also appears in every other table class
 * here, so these rows share that one identifier by name with the biz, deliver, force, insured and
 * owner rows.
 */
package com.netease.ntesci.table;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * ignoreUnknown makes Jackson drop JSON keys that have no matching property instead of throwing,
 * so extra keys from a server do not break parsing.
 */
@Table(name = "application")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplicationInfoTable {
    /**
     * aid is the column marked by @Id; it is not set by any setter here.
     */
    @Id(column = "aid")
    private int aid;
    private String applicantAddress;
    /**
     * applicantBirthday is stored as raw text with no format check.
     */
    private String applicantBirthday;
    private String applicantEmail;
    /**
     * applicantGender is free text, and no set of allowed values is enforced here.
     */
    private String applicantGender;
    private String applicantIdNo;
    /**
     * applicantIdType is a String, while OwnerInfoTable keeps ownerIdType as an int, so values do
     * not copy between them without conversion.
     */
    private String applicantIdType;
    private String applicantMobile;
    private String applicantName;
    private String policyId;

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantName() {
        return this.applicantName;
    }

    public void setApplicantIdNo(String applicantIdNo) {
        this.applicantIdNo = applicantIdNo;
    }

    public String getApplicantIdNo() {
        return this.applicantIdNo;
    }

    public void setApplicantMobile(String applicantMobile) {
        this.applicantMobile = applicantMobile;
    }

    public String getApplicantMobile() {
        return this.applicantMobile;
    }

    public void setApplicantBirthday(String applicantBirthday) {
        this.applicantBirthday = applicantBirthday;
    }

    public String getApplicantBirthday() {
        return this.applicantBirthday;
    }

    public void setApplicantGender(String applicantGender) {
        this.applicantGender = applicantGender;
    }

    public String getApplicantGender() {
        return this.applicantGender;
    }

    public void setApplicantEmail(String applicantEmail) {
        this.applicantEmail = applicantEmail;
    }

    public String getApplicantEmail() {
        return this.applicantEmail;
    }

    public void setApplicantAddress(String applicantAddress) {
        this.applicantAddress = applicantAddress;
    }

    public String getApplicantAddress() {
        return this.applicantAddress;
    }

    public String getApplicantIdType() {
        return this.applicantIdType;
    }

    public void setApplicantIdType(String applicantIdType) {
        this.applicantIdType = applicantIdType;
    }

    public String getPolicyId() {
        return this.policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }
}
