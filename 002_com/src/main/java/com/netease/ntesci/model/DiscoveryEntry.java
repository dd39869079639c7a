/*
 * Bean for a discovery page entry: an int type, a title, a description, a picture and a target
 * address.
 */
package com.netease.ntesci.model;

/** Entry of the discovery page. */
public class DiscoveryEntry {
    /**
     * An unset type reads 0, so a missing value cannot be told apart from a real type 0.
     */
    private int type;
    private String title;
    private String desc;
    private String picUrl;
    private String destinationUrl;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
    public String getDestinationUrl() { return destinationUrl; }
    public void setDestinationUrl(String destinationUrl) { this.destinationUrl = destinationUrl; }
}
