/*
 * Serializable bean for one order in the order list. It holds the ids, the insurer name and logo,
 * the amounts, the status codes, the plate number and two forms of the present that comes with the
 * order.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Order of the order list. */
public class Order implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderId;
    private String merchantName;
    private String logoPic;
    /**
     * orderAmount and payAmount are text, and nothing here compares or parses them.
     */
    private String orderAmount;
    private String payAmount;
    /**
     * orderStatus and orderClientType are int codes whose values are not defined here. An unset
     * code reads 0.
     */
    private int orderStatus;
    private int orderClientType;
    private String licenseNo;
    /**
     * present is a plain text form, while newpresent holds an OrderPresent object. Both can be set
     * at once, and nothing here picks one.
     */
    private String present;
    /**
     * The name keeps its lower-case p, so the accessors are getNewpresent and setNewpresent.
     */
    private OrderPresent newpresent;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public String getLogoPic() { return logoPic; }
    public void setLogoPic(String logoPic) { this.logoPic = logoPic; }
    public String getOrderAmount() { return orderAmount; }
    public void setOrderAmount(String orderAmount) { this.orderAmount = orderAmount; }
    public String getPayAmount() { return payAmount; }
    public void setPayAmount(String payAmount) { this.payAmount = payAmount; }
    public int getOrderStatus() { return orderStatus; }
    public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
    public int getOrderClientType() { return orderClientType; }
    public void setOrderClientType(int orderClientType) { this.orderClientType = orderClientType; }
    public String getLicenseNo() { return licenseNo; }
    public void setLicenseNo(String licenseNo) { this.licenseNo = licenseNo; }
    public String getPresent() { return present; }
    public void setPresent(String present) { this.present = present; }
    public OrderPresent getNewpresent() { return newpresent; }
    public void setNewpresent(OrderPresent newpresent) { this.newpresent = newpresent; }
}
