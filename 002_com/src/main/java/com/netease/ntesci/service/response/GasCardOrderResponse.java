/*
 * Holds the data for one order's payment step: the order id, the card type text, the card number,
 * two prices and the list of GasPayMode options. Both prices are strings, so any arithmetic or
 * comparison between payPrice and listPrice needs parsing first.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.GasPayMode;

import java.io.Serializable;
import java.util.List;

public class GasCardOrderResponse extends BaseResponse implements Serializable {

    /**
     * A fixed serialVersionUID of 1 lets stored instances still be read after fields are added,
     * but removing or retyping a field breaks compatibility unless the value is changed.
     */
    private static final long serialVersionUID = 1L;
    private String orderId;
    private String cardTypeStr;
    private String oilCardNum;
    private String payPrice;
    /**
     * 市场价
     */
    private String listPrice;
    /**
     * Serializing this object serializes the list as well, so the list implementation and every
     * GasPayMode in it must be serializable, or NotSerializableException is thrown.
     */
    private List<GasPayMode> payModeList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCardTypeStr() {
        return cardTypeStr;
    }

    public void setCardTypeStr(String cardTypeStr) {
        this.cardTypeStr = cardTypeStr;
    }

    public String getOilCardNum() {
        return oilCardNum;
    }

    public void setOilCardNum(String oilCardNum) {
        this.oilCardNum = oilCardNum;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public List<GasPayMode> getPayModeList() {
        return payModeList;
    }

    public void setPayModeList(List<GasPayMode> payModeList) {
        this.payModeList = payModeList;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

}
