/*
 * Serializable bean for one result record: an integer result code, apply and policy numbers, a
 * note, three premium amounts and begin and end dates. All values are stored exactly as set.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class Force implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An int, so an unset result reads 0. What each code means is decided by the caller.
	 */
	private int forResult;
	private String forApplyNo; 
	private String forPolicyNo; 
	private String forNote; 
	/**
	 * All three premiums are kept as text. Any arithmetic, such as checking premium plus tax
	 * against forTotalPremium, needs parsing first, and nothing here keeps the three consistent.
	 */
	private String forPremium;
	private String forTaxPremium;
	private String forTotalPremium;
	
    /**
     * Begin and end dates are Strings with no format enforced and no check that begin precedes
     * end.
     */
    private String forBeginDate;
    private String forEndDate;
    

	public int getForResult() {
		return forResult;
	}

	public void setForResult(int forResult) {
		this.forResult = forResult;
	}

	public String getForNote() {
		return forNote;
	}

	public void setForNote(String forNote) {
		this.forNote = forNote;
	}

	public String getForApplyNo() {
		return forApplyNo;
	}

	public void setForApplyNo(String forApplyNo) {
		this.forApplyNo = forApplyNo;
	}

	public String getForPolicyNo() {
		return forPolicyNo;
	}

	public void setForPolicyNo(String forPolicyNo) {
		this.forPolicyNo = forPolicyNo;
	}

	public String getForPremium() {
		return forPremium;
	}

	public void setForPremium(String forPremium) {
		this.forPremium = forPremium;
	}

	public String getForTaxPremium() {
		return forTaxPremium;
	}

	public void setForTaxPremium(String forTaxPremium) {
		this.forTaxPremium = forTaxPremium;
	}

	public String getForTotalPremium() {
		return forTotalPremium;
	}

	public void setForTotalPremium(String forTotalPremium) {
		this.forTotalPremium = forTotalPremium;
	}

	public String getForBeginDate() {
		return forBeginDate;
	}

	public void setForBeginDate(String forBeginDate) {
		this.forBeginDate = forBeginDate;
	}

	public String getForEndDate() {
		return forEndDate;
	}

	public void setForEndDate(String forEndDate) {
		this.forEndDate = forEndDate;
	}
    
	
	
	
	
}
