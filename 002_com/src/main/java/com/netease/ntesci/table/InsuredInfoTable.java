/*
 * Row class for the afinal SQLite table "insured", keyed on iid, with the same nine fields as
 * ApplicationInfoTable under an insured prefix. Each getter and setter stores or returns the value
 * unchanged, and policyId ties it by name to the other table classes.
 */
package com.netease.ntesci.table;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * ignoreUnknown makes Jackson skip JSON keys that have no matching property instead of throwing.
 */
@Table(name = "insured")
@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuredInfoTable {
    /**
     * iid is the column marked by @Id.
     */
    @Id(column = "iid")
    private int iid;
    private String insuredAddress;
    private String insuredBirthday;
    private String insuredEmail;
    /**
     * insuredGender is free text, and no set of allowed values is enforced here.
     */
    private String insuredGender;
    private String insuredIdNo;
    /**
     * insuredIdType is a String, as in ApplicationInfoTable, but OwnerInfoTable keeps ownerIdType
     * as an int.
     */
    private String insuredIdType;
    private String insuredMobile;
    private String insuredName;
    private String policyId;

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredName() {
        return this.insuredName;
    }

    public void setInsuredIdNo(String insuredIdNo) {
        this.insuredIdNo = insuredIdNo;
    }

    public String getInsuredIdNo() {
        return this.insuredIdNo;
    }

    public void setInsuredMobile(String insuredMobile) {
        this.insuredMobile = insuredMobile;
    }

    public String getInsuredMobile() {
        return this.insuredMobile;
    }

    public void setInsuredBirthday(String insuredBirthday) {
        this.insuredBirthday = insuredBirthday;
    }

    public String getInsuredBirthday() {
        return this.insuredBirthday;
    }

    public void setInsuredGender(String insuredGender) {
        this.insuredGender = insuredGender;
    }

    public String getInsuredGender() {
        return this.insuredGender;
    }

    public void setInsuredEmail(String insuredEmail) {
        this.insuredEmail = insuredEmail;
    }

    public String getInsuredEmail() {
        return this.insuredEmail;
    }

    public void setInsuredAddress(String insuredAddress) {
        this.insuredAddress = insuredAddress;
    }

    public String getInsuredAddress() {
        return this.insuredAddress;
    }

    public String getInsuredIdType() {
        return this.insuredIdType;
    }

    public void setInsuredIdType(String insuredIdType) {
        this.insuredIdType = insuredIdType;
    }

    public int getIid() {
        return this.iid;
    }

    /**
     * setIid lets callers set the key, which ApplicationInfoTable does not offer for aid.
     */
    public void setIid(int iid) {
        this.iid = iid;
    }

    public String getPolicyId() {
        return this.policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }
}
