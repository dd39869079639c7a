/*
 * Row class for the afinal SQLite table "owner", keyed on ownerid, holding an owner's contact and
 * identity fields plus policyId. Its layout matches ApplicationInfoTable and InsuredInfoTable with
 * two differences: ownerIdType is an int, and the key field comes after the owner fields. Getters
 * and setters store and return values unchanged.
 */
package com.netease.ntesci.table;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * ignoreUnknown makes Jackson skip JSON keys that have no matching property instead of throwing.
 */
@Table(name = "owner")
@JsonIgnoreProperties(ignoreUnknown = true)
public class OwnerInfoTable {
    private String ownerAddress;
    private String ownerBirthday;
    private String ownerEmail;
    private String ownerGender;
    private String ownerIdNo;
    /**
     * ownerIdType is an int that stays 0 when unset; copying in a String id type from the
     * application or insured tables needs a parse such as Integer.parseInt, which throws
     * NumberFormatException on text that is not numeric.
     */
    private int ownerIdType;
    /**
     * ownerMobile is text, so leading zeros survive.
     */
    private String ownerMobile;
    private String ownerName;
    /**
     * ownerid is the column marked by @Id.
     */
    @Id(column = "ownerid")
    private int ownerid;
    private String policyId;

    public int getOwnerid() {
        return this.ownerid;
    }

    public void setOwnerid(int ownerid) {
        this.ownerid = ownerid;
    }

    public String getPolicyId() {
        return this.policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public void setOwnerIdNo(String ownerIdNo) {
        this.ownerIdNo = ownerIdNo;
    }

    public String getOwnerIdNo() {
        return this.ownerIdNo;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOwnerMobile() {
        return this.ownerMobile;
    }

    public void setOwnerBirthday(String ownerBirthday) {
        this.ownerBirthday = ownerBirthday;
    }

    public String getOwnerBirthday() {
        return this.ownerBirthday;
    }

    public void setOwnerGender(String ownerGender) {
        this.ownerGender = ownerGender;
    }

    public String getOwnerGender() {
        return this.ownerGender;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public String getOwnerEmail() {
        return this.ownerEmail;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public String getOwnerAddress() {
        return this.ownerAddress;
    }

    public int getOwnerIdType() {
        return this.ownerIdType;
    }

    /**
     * Takes a plain int with no range check, so any value, including a negative one, is stored.
     */
    public void setOwnerIdType(int ownerIdType) {
        this.ownerIdType = ownerIdType;
    }
}
