/*
 * Bean for a catalogue brand, stored in the "carbrand" table through the afinal annotations, which
 * mark the table name and the key column.
 */
package com.netease.ntesci.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/** Car brand of the catalogue, also cached in the database. */
@Table(name = "carbrand")
public class CarBrand {
    private String brandId;
    private String name;
    private String letter;
    private String picUrl;

    public String getBrandId() { return brandId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLetter() { return letter; }
    public void setLetter(String letter) { this.letter = letter; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
    /**
     * cbid is the row key of the table, and brandId is only a plain column, so the two are
     * separate values.
     */
    @Id(column = "cbid")
    private int cbid;
    public int getCbid() { return cbid; }
    public void setCbid(int cbid) { this.cbid = cbid; }
}
