/*
 * Holds one banner slide's picture address and its link target, set and read through plain
 * accessors.
 */
package com.netease.ntesci.model;

/** Slide of the home page banner. */
public class Banner {
    private String imgUrl;
    private String href;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
}
