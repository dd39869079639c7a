/*
 * Row of the orderservice table holding a note and an image string for a policy; several rows may
 * share one policyId, since nothing here makes it unique.
 */
package com.netease.ntesci.table;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/** Row of the order service table, tied to its policy through policyId. */
@Table(name = "orderservice")
public class OrderServiceTable {
    private String policyId;
    private String note;
    private String image;

    public String getPolicyId() { return policyId; }
    public void setPolicyId(String policyId) { this.policyId = policyId; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    /**
     * sid is the int key, so unsaved objects read 0.
     */
    @Id(column = "sid")
    private int sid;
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
}
