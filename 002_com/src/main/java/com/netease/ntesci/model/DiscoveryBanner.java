/*
 * Bean for a discovery page banner with its title, picture and target address.
 */
package com.netease.ntesci.model;

/** Banner of the discovery page; type names the platform. */
public class DiscoveryBanner {
    /**
     * type is text here, while DiscoveryEntry uses an int type, so the two cannot share one type
     * check.
     */
    private String type;
    private String title;
    private String picUrl;
    private String destinationUrl;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
    public String getDestinationUrl() { return destinationUrl; }
    public void setDestinationUrl(String destinationUrl) { this.destinationUrl = destinationUrl; }
}
