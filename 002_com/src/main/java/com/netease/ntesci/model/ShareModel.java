/*
 * Builds a share payload from a DataObject by reading four string keys into public, mutable
 * fields.
 */
package com.netease.ntesci.model;

import com.netease.data.DataObject;

public class ShareModel {

    public String title;
    public String imageurl;
    public String description;
    public String webpageUrl;

    /**
     * Each value is cast to String, so a non-string value throws ClassCastException, and a null
     * shareTag throws NullPointerException.
     */
    public static ShareModel parseShareModel(DataObject shareTag) {
        ShareModel model = new ShareModel();
        model.title = (String) shareTag.get("title");
        model.imageurl = (String) shareTag.get("imageurl");
        model.description = (String) shareTag.get("description");
        model.webpageUrl = (String) shareTag.get("webpageUrl");
        return model;
    }
}
