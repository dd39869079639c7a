/*
 * Row class for the afinal SQLite table "force", keyed on fid and carrying policyId like the other
 * table classes. Its fields follow BizTable's pattern under a for prefix, with apply and policy
 * numbers, begin and end dates, a note and an int result. It differs from BizTable in having three
 * premium strings instead of a single total, and no lists. All accessors store and return values
 * unchanged.
 */
package com.netease.ntesci.table;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "force")
public class ForceTable {
    /**
     * fid is the column marked by @Id.
     */
    @Id(column = "fid")
    private int fid;
    private String forApplyNo;
    /**
     * The begin and end dates are raw strings, and nothing checks that the end comes after the
     * begin.
     */
    private String forBeginDate;
    private String forEndDate;
    private String forNote;
    private String forPolicyNo;
    /**
     * forPremium, forTaxPremium and forTotalPremium are independent strings; nothing here derives
     * one from the others, so each holds whatever was set.
     */
    private String forPremium;
    /**
     * forResult is an int that stays 0 until set, as bizResult does in BizTable.
     */
    private int forResult;
    private String forTaxPremium;
    private String forTotalPremium;
    private String policyId;

    public int getForResult() {
        return this.forResult;
    }

    public void setForResult(int forResult) {
        this.forResult = forResult;
    }

    public String getForNote() {
        return this.forNote;
    }

    public void setForNote(String forNote) {
        this.forNote = forNote;
    }

    public String getForApplyNo() {
        return this.forApplyNo;
    }

    public void setForApplyNo(String forApplyNo) {
        this.forApplyNo = forApplyNo;
    }

    public String getForPolicyNo() {
        return this.forPolicyNo;
    }

    public void setForPolicyNo(String forPolicyNo) {
        this.forPolicyNo = forPolicyNo;
    }

    public String getForPremium() {
        return this.forPremium;
    }

    public void setForPremium(String forPremium) {
        this.forPremium = forPremium;
    }

    public String getForTaxPremium() {
        return this.forTaxPremium;
    }

    public void setForTaxPremium(String forTaxPremium) {
        this.forTaxPremium = forTaxPremium;
    }

    public String getForTotalPremium() {
        return this.forTotalPremium;
    }

    public void setForTotalPremium(String forTotalPremium) {
        this.forTotalPremium = forTotalPremium;
    }

    public String getForBeginDate() {
        return this.forBeginDate;
    }

    public void setForBeginDate(String forBeginDate) {
        this.forBeginDate = forBeginDate;
    }

    public String getForEndDate() {
        return this.forEndDate;
    }

    public void setForEndDate(String forEndDate) {
        this.forEndDate = forEndDate;
    }

    public int getFid() {
        return this.fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getPolicyId() {
        return this.policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }
}
