/*
 * Row class for the afinal SQLite table "deliver", holding six addressee string fields, the did
 * key and the policyId string shared by name with the other table classes. Getters and setters
 * store and return values unchanged, with no checks.
 */
package com.netease.ntesci.table;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "deliver")
public class DeliverInfoTable {
    /**
     * The address is split over province, city, town and details fields, and no method here joins
     * them, so any full address string must be built outside this class.
     */
    private String addresseeCity;
    private String addresseeDetails;
    /**
     * addresseeMobile is a String, so leading zeros and any punctuation are kept exactly as set.
     */
    private String addresseeMobile;
    private String addresseeName;
    private String addresseeProvince;
    private String addresseeTown;
    /**
     * did is the column marked by @Id; unlike the other tables it follows the address fields.
     */
    @Id(column = "did")
    private int did;
    private String policyId;

    public void setAddresseeName(String addresseeName) {
        this.addresseeName = addresseeName;
    }

    public String getAddresseeName() {
        return this.addresseeName;
    }

    public void setAddresseeMobile(String addresseeMobile) {
        this.addresseeMobile = addresseeMobile;
    }

    public String getAddresseeMobile() {
        return this.addresseeMobile;
    }

    public void setAddresseeProvince(String addresseeProvince) {
        this.addresseeProvince = addresseeProvince;
    }

    public String getAddresseeProvince() {
        return this.addresseeProvince;
    }

    public void setAddresseeCity(String addresseeCity) {
        this.addresseeCity = addresseeCity;
    }

    public String getAddresseeCity() {
        return this.addresseeCity;
    }

    public void setAddresseeTown(String addresseeTown) {
        this.addresseeTown = addresseeTown;
    }

    public String getAddresseeTown() {
        return this.addresseeTown;
    }

    public void setAddresseeDetails(String addresseeDetails) {
        this.addresseeDetails = addresseeDetails;
    }

    public String getAddresseeDetails() {
        return this.addresseeDetails;
    }

    public int getDid() {
        return this.did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getPolicyId() {
        return this.policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }
}
