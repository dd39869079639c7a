/*
 * Serializable pair of an insurer id and the discount it offers for a car. InsuranceCarInfo keeps
 * a list of these.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Insurer available for a car, with its discount. */
public class CarMerchantInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int merchantId;
    /**
     * discount is text and is not parsed here.
     */
    private String discount;

    public int getMerchantId() { return merchantId; }
    public void setMerchantId(int merchantId) { this.merchantId = merchantId; }
    public String getDiscount() { return discount; }
    public void setDiscount(String discount) { this.discount = discount; }
}
