/*
 * One policy as a database row that Jackson can also fill from JSON; ignoreUnknown lets replies
 * carry fields this class lacks without failing. policyId is the value that OrderServiceTable and
 * VehicleInfoTable rows hold to point back here, while pid is only this table's own key.
 */
package com.netease.ntesci.table;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/** Row of the policy table: the policy's own fields; its parts are kept in their own tables. */
@Table(name = "policy")
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyTable {
    private String policyId;
    private String merchantId;
    private String merchantName;
    /**
     * policyStatus and productType are bare ints; no values are checked or named here, and an
     * unset one reads 0.
     */
    private int policyStatus;
    private String carLicenseNo;
    /**
     * Every date and time field is kept as the text received, so comparing expiry dates means
     * parsing them first.
     */
    private String bizEndDate;
    private String bizPolicyNo;
    private String forEndDate;
    private String forPolicyNo;
    private String expireDate;
    /**
     * orderAmount is text as well, so totals or comparisons require parsing and must cope with
     * null or empty values.
     */
    private String orderAmount;
    private String flowId;
    private String present;
    /**
     * orderId and flowId are stored alongside policyId, so a row can be looked up by any of the
     * three ids.
     */
    private String orderId;
    private String orderTime;
    private int productType;
    private String productName;

    public String getPolicyId() { return policyId; }
    public void setPolicyId(String policyId) { this.policyId = policyId; }
    public String getMerchantId() { return merchantId; }
    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public int getPolicyStatus() { return policyStatus; }
    public void setPolicyStatus(int policyStatus) { this.policyStatus = policyStatus; }
    public String getCarLicenseNo() { return carLicenseNo; }
    public void setCarLicenseNo(String carLicenseNo) { this.carLicenseNo = carLicenseNo; }
    public String getBizEndDate() { return bizEndDate; }
    public void setBizEndDate(String bizEndDate) { this.bizEndDate = bizEndDate; }
    public String getBizPolicyNo() { return bizPolicyNo; }
    public void setBizPolicyNo(String bizPolicyNo) { this.bizPolicyNo = bizPolicyNo; }
    public String getForEndDate() { return forEndDate; }
    public void setForEndDate(String forEndDate) { this.forEndDate = forEndDate; }
    public String getForPolicyNo() { return forPolicyNo; }
    public void setForPolicyNo(String forPolicyNo) { this.forPolicyNo = forPolicyNo; }
    public String getExpireDate() { return expireDate; }
    public void setExpireDate(String expireDate) { this.expireDate = expireDate; }
    public String getOrderAmount() { return orderAmount; }
    public void setOrderAmount(String orderAmount) { this.orderAmount = orderAmount; }
    public String getFlowId() { return flowId; }
    public void setFlowId(String flowId) { this.flowId = flowId; }
    public String getPresent() { return present; }
    public void setPresent(String present) { this.present = present; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getOrderTime() { return orderTime; }
    public void setOrderTime(String orderTime) { this.orderTime = orderTime; }
    public int getProductType() { return productType; }
    public void setProductType(int productType) { this.productType = productType; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    /**
     * pid is an int key, so an object that has not been saved reads 0; policyId, not pid, is what
     * the other tables store.
     */
    @Id(column = "pid")
    private int pid;
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
}
