/*
 * Bean for one car line, holding its own id, name and picture plus its brand's data, with an index
 * that ties it to a header row.
 */
package com.netease.ntesci.model;

/** Car line (family) of a brand; headerIndex groups the rows under their brand header. */
public class CarLine {
    private String familyId;
    private String name;
    private String picUrl;
    /**
     * brandId, brandName and logoUrl match the fields of NewFamilyResult, the brand that lists
     * this line.
     */
    private String brandId;
    private String brandName;
    private String logoUrl;

    public String getFamilyId() { return familyId; }
    public void setFamilyId(String familyId) { this.familyId = familyId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
    public String getBrandId() { return brandId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; }
    public String getLogoUrl() { return logoUrl; }
    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
    private int headerIndex;
    /**
     * The int field is widened to long here, but the setter takes an int, so values stay within
     * int range.
     */
    public long getHeaderIndex() { return headerIndex; }
    public void setHeaderIndex(int headerIndex) { this.headerIndex = headerIndex; }
}
