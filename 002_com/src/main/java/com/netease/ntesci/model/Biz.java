/*
 * Serializable bean with an int result code, a list of BizCov items and a list of Specify items.
 * Note, begin and end dates, apply and policy numbers, package name and total premium are all kept
 * as strings. Every accessor stores or returns its value unchanged, and nothing is parsed or
 * checked.
 */
package com.netease.ntesci.model;

import java.io.Serializable;
import java.util.List;

public class Biz implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A primitive, so it reads 0 until setBizResult is called, while the string and list fields
	 * start as null.
	 */
	private int bizResult;
    private String bizNote;
    /**
     * Begin and end dates are raw strings, and no date format is imposed here.
     */
    private String bizBeginDate;
    private String bizEndDate;
    private String bizApplyNo;
    private String bizPolicyNo;
    private String pkgName;
    /**
     * A string like the item premiums in bizCovList. Comparing it with a sum of those premiums
     * means parsing each value first.
     */
    private String bizTotalPremium;
    /**
     * Both list fields hold the reference passed to their setter and stay null if never set.
     */
    private List<BizCov> bizCovList;
    private List<Specify> specifyList;
    
    public void setBizResult(int bizResult) {
    	this.bizResult = bizResult;
    }
    
    public int getBizResult() {
    	return bizResult;
    }
    
    public void setBizNote(String bizNote){
        this.bizNote = bizNote;
    }

    public String getBizNote() {
    	return bizNote;
    }
    
    public void setBizBeginDate(String bizBeginDate){
        this.bizBeginDate = bizBeginDate;
    }

    public String getBizBeginDate() {
    	return bizBeginDate;
    }
    
    public void setBizEndDate(String bizEndDate){
        this.bizEndDate = bizEndDate;
    }

    public String getBizEndDate() {
    	return bizEndDate;
    }
    
    public void setBizApplyNo(String bizApplyNo){
        this.bizApplyNo = bizApplyNo;
    }

    public String getBizApplyNo() {
    	return bizApplyNo;
    }
    
    public void setBizPolicyNo(String bizPolicyNo){
        this.bizPolicyNo = bizPolicyNo;
    }

    public String getBizPolicyNo() {
    	return bizPolicyNo;
    }
    
    public void setPkgName(String pkgName){
        this.pkgName = pkgName;
    }

    public String getPkgName() {
    	return pkgName;
    }
    
    public void setBizTotalPremium(String bizTotalPremium){
        this.bizTotalPremium = bizTotalPremium;
    }

    public String getBizTotalPremium() {
    	return bizTotalPremium;
    }
    
    public void setBizCovList(List<BizCov> bizCovList){
        this.bizCovList = bizCovList;
    }

    public List<BizCov> getBizCovList() {
    	return bizCovList;
    }

	public List<Specify> getSpecifyList() {
		return specifyList;
	}

	public void setSpecifyList(List<Specify> specifyList) {
		this.specifyList = specifyList;
	}
}
