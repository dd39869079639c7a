/*
 * Row of the vehicleinfo table; it holds only policyId, which links back to a PolicyTable row,
 * plus viid as its own key.
 */
package com.netease.ntesci.table;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/** Row of the vehicle info table, tied to its policy through policyId. */
@Table(name = "vehicleinfo")
public class VehicleInfoTable {
    private String policyId;

    public String getPolicyId() { return policyId; }
    public void setPolicyId(String policyId) { this.policyId = policyId; }
    /**
     * Unsaved objects read viid 0.
     */
    @Id(column = "viid")
    private int viid;
    public int getViid() { return viid; }
    public void setViid(int viid) { this.viid = viid; }
}
