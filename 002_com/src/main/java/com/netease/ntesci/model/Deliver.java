/*
 * Serializable bean for a delivery address, split into recipient, phone, province, city, area and
 * street line, all as text.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Delivery address of the user. */
public class Deliver implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    /**
     * mobile is kept as text, so leading zeros or a plus sign survive.
     */
    private String mobile;
    /**
     * Province, city and area are separate fields. Nothing here joins them or checks that they
     * match.
     */
    private String province;
    private String city;
    private String area;
    private String address;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
