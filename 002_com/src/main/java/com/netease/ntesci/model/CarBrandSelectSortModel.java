/*
 * Adds a brand id and logo picture to the section data that SortModel carries, so a list row can
 * show a brand.
 */
package com.netease.ntesci.model;

/** Brand row of the brand list. */
public class CarBrandSelectSortModel extends SortModel {
    private String brandId;
    private String picUrl;

    public String getBrandId() { return brandId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
}
