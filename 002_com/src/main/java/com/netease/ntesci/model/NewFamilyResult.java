/*
 * Bean that pairs a brand's id, name and logo with the car lines under it.
 */
package com.netease.ntesci.model;

import java.util.List;

/** A brand with its car lines. */
public class NewFamilyResult {
    private String brandId;
    private String brandName;
    private String logoUrl;
    /**
     * Each CarLine in familyList has its own brandId, brandName and logoUrl fields, and nothing
     * here fills them from this brand.
     */
    private List<CarLine> familyList;

    public String getBrandId() { return brandId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; }
    public String getLogoUrl() { return logoUrl; }
    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
    public List<CarLine> getFamilyList() { return familyList; }
    public void setFamilyList(List<CarLine> familyList) { this.familyList = familyList; }
}
