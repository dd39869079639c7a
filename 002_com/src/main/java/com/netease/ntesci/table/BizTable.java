/*
 * Row class for the afinal SQLite table "biz", keyed on bid and carrying the policyId string that
 * every table class here shares. Besides its scalar fields it holds two lists, one of BizCov and
 * one of Specify. Their getters and setters hand over the caller's list reference rather than a
 * copy.
 */
package com.netease.ntesci.table;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import com.netease.ntesci.model.BizCov;
import com.netease.ntesci.model.Specify;

import java.util.List;

@Table(name = "biz")
public class BizTable {
    /**
     * bid is the column marked by @Id.
     */
    @Id(column = "bid")
    private int bid;
    private String bizApplyNo;
    private String bizBeginDate;
    /**
     * Stored by reference, so changing the list after setBizCovList also changes what
     * getBizCovList returns; the same holds for specifyList.
     */
    private List<BizCov> bizCovList;
    private String bizEndDate;
    private String bizNote;
    private String bizPolicyNo;
    /**
     * bizResult is an int that stays 0 when never set, so an explicit 0 cannot be told apart from
     * an unset value.
     */
    private int bizResult;
    /**
     * bizTotalPremium is text, not a number, so arithmetic needs parsing first, and no rounding
     * happens here.
     */
    private String bizTotalPremium;
    private String pkgName;
    private String policyId;
    private List<Specify> specifyList;

    public void setBizResult(int bizResult) {
        this.bizResult = bizResult;
    }

    public int getBizResult() {
        return this.bizResult;
    }

    public void setBizNote(String bizNote) {
        this.bizNote = bizNote;
    }

    public String getBizNote() {
        return this.bizNote;
    }

    public void setBizBeginDate(String bizBeginDate) {
        this.bizBeginDate = bizBeginDate;
    }

    public String getBizBeginDate() {
        return this.bizBeginDate;
    }

    public void setBizEndDate(String bizEndDate) {
        this.bizEndDate = bizEndDate;
    }

    public String getBizEndDate() {
        return this.bizEndDate;
    }

    public void setBizApplyNo(String bizApplyNo) {
        this.bizApplyNo = bizApplyNo;
    }

    public String getBizApplyNo() {
        return this.bizApplyNo;
    }

    public void setBizPolicyNo(String bizPolicyNo) {
        this.bizPolicyNo = bizPolicyNo;
    }

    public String getBizPolicyNo() {
        return this.bizPolicyNo;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    public void setBizTotalPremium(String bizTotalPremium) {
        this.bizTotalPremium = bizTotalPremium;
    }

    public String getBizTotalPremium() {
        return this.bizTotalPremium;
    }

    public void setBizCovList(List<BizCov> bizCovList) {
        this.bizCovList = bizCovList;
    }

    public List<BizCov> getBizCovList() {
        return this.bizCovList;
    }

    public List<Specify> getSpecifyList() {
        return this.specifyList;
    }

    public void setSpecifyList(List<Specify> specifyList) {
        this.specifyList = specifyList;
    }

    public int getBid() {
        return this.bid;
    }

    /**
     * Unlike aid in ApplicationInfoTable, bid has a public setter, so callers can assign the key
     * themselves.
     */
    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getPolicyId() {
        return this.policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }
}
