/*
 * Serializable bean for one line of an order's present: its type, its value and a highlight
 * setting.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Line of an order's present. */
public class OrderPresentItem implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * presentType and presentValue are both text.
     */
    private String presentType;
    private String presentValue;
    /**
     * isHighlightColor is text rather than a boolean, and an unset value is null.
     */
    private String isHighlightColor;

    public String getPresentType() { return presentType; }
    public void setPresentType(String presentType) { this.presentType = presentType; }
    public String getPresentValue() { return presentValue; }
    public void setPresentValue(String presentValue) { this.presentValue = presentValue; }
    public String getIsHighlightColor() { return isHighlightColor; }
    public void setIsHighlightColor(String isHighlightColor) { this.isHighlightColor = isHighlightColor; }
}
