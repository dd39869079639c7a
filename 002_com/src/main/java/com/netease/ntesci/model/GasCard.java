/*
 * Serializable bean for a gas card product with list and pay prices, a status and a selected flag.
 * A nested GiftInfo holds the chosen gift's id, name and price.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Gas card product, with the gift chosen for it. */
public class GasCard implements Serializable {
    private static final long serialVersionUID = 1L;
    private String prctId;
    private String prctName;
    private String listPrice;
    /**
     * Prices are text and are not parsed or compared here.
     */
    private String payPrice;
    private int status;
    /**
     * selected is an int flag, not a boolean, and an unset value reads 0.
     */
    private int selected;
    /**
     * giftInfo is null until a gift has been set.
     */
    private GiftInfo giftInfo;

    public String getPrctId() { return prctId; }
    public void setPrctId(String prctId) { this.prctId = prctId; }
    public String getPrctName() { return prctName; }
    public void setPrctName(String prctName) { this.prctName = prctName; }
    public String getListPrice() { return listPrice; }
    public void setListPrice(String listPrice) { this.listPrice = listPrice; }
    public String getPayPrice() { return payPrice; }
    public void setPayPrice(String payPrice) { this.payPrice = payPrice; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getSelected() { return selected; }
    public void setSelected(int selected) { this.selected = selected; }
    public GiftInfo getGiftInfo() { return giftInfo; }
    public void setGiftInfo(GiftInfo giftInfo) { this.giftInfo = giftInfo; }

    /**
     * The class is static and nested, so it needs no GasCard instance. It is serializable itself,
     * so it is written out along with its card.
     */
    public static class GiftInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String giftId;
        private String giftName;
        /**
         * The gift carries its own payPrice, separate from the card's payPrice, and nothing here
         * adds the two.
         */
        private String payPrice;

        public String getGiftId() { return giftId; }
        public void setGiftId(String giftId) { this.giftId = giftId; }
        public String getGiftName() { return giftName; }
        public void setGiftName(String giftName) { this.giftName = giftName; }
        public String getPayPrice() { return payPrice; }
        public void setPayPrice(String payPrice) { this.payPrice = payPrice; }
    }
}
