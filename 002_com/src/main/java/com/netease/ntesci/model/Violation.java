/*
 * One violation as a row of the violation table. Its own money and point sit next to moneyTotal
 * and pointTotal for the whole plate, and licenseNo ties the row to that plate. vid is the table
 * key, and every other field is a plain property.
 */
package com.netease.ntesci.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/** Traffic violation of a car, cached in the database per plate with the plate's totals. */
@Table(name = "violation")
public class Violation {
    private String date;
    private String location;
    private String reason;
    /**
     * money and point are this violation's own amounts; the figures for the whole plate are in
     * moneyTotal and pointTotal below.
     */
    private int money;
    private int point;
    private String status;
    /**
     * Coordinates are kept as text, so they must be parsed before use on a map; either may be
     * null.
     */
    private String latitude;
    private String longitude;
    private String licenseNo;
    private int moneyTotal;
    private int pointTotal;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public int getMoney() { return money; }
    public void setMoney(int money) { this.money = money; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getLicenseNo() { return licenseNo; }
    public void setLicenseNo(String licenseNo) { this.licenseNo = licenseNo; }
    public int getMoneyTotal() { return moneyTotal; }
    public void setMoneyTotal(int moneyTotal) { this.moneyTotal = moneyTotal; }
    public int getPointTotal() { return pointTotal; }
    public void setPointTotal(int pointTotal) { this.pointTotal = pointTotal; }
    /**
     * vid is an int, so an object that has not been saved reads 0, the int default.
     */
    @Id(column = "vid")
    private int vid;
    public int getVid() { return vid; }
    public void setVid(int vid) { this.vid = vid; }
}
