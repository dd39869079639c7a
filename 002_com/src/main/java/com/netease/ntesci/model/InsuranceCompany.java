/*
 * Serializable bean for an insurer stored in the "insurancecompany" table, with a short name, a
 * full name and a logo picture.
 */
package com.netease.ntesci.model;

import java.io.Serializable;
import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/** Insurer, also cached in the database (looked up there by id and name). */
@Table(name = "insurancecompany")
public class InsuranceCompany implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String fullName;
    private String logoPic;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getLogoPic() { return logoPic; }
    public void setLogoPic(String logoPic) { this.logoPic = logoPic; }
    /**
     * icid is the table's row key. id is the insurer's own number and a plain column, so the two
     * are separate values.
     */
    @Id(column = "icid")
    private int icid;
    public int getIcid() { return icid; }
    public void setIcid(int icid) { this.icid = icid; }
}
