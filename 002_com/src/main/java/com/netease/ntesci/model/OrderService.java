/*
 * Serializable bean for a service attached to a policy or order, holding a note and a picture. Its
 * class annotation makes Jackson skip JSON fields that have no matching property instead of
 * failing.
 */
package com.netease.ntesci.model;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/** Service that comes with a policy or order. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderService implements Serializable {
    private static final long serialVersionUID = 1L;
    private String note;
    private String image;

    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
