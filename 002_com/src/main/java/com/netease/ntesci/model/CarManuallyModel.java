/*
 * Serializable bean for one car model returned by a manual search, with its price, its gearbox,
 * and the brand and line it belongs to.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

/** Car model found by a manual search. */
public class CarManuallyModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes.
     * Changing it makes older copies fail to load.
     */
    private static final long serialVersionUID = 1L;
    private String vehicleId;
    private String name;
    /**
     * price is text, not a number. It is stored and returned unparsed.
     */
    private String price;
    private String gearBox;
    private String brandName;
    private String familyName;
    private String familyPic;

    public String getVehicleId() { return vehicleId; }
    public void setVehicleId(String vehicleId) { this.vehicleId = vehicleId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getGearBox() { return gearBox; }
    public void setGearBox(String gearBox) { this.gearBox = gearBox; }
    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; }
    public String getFamilyName() { return familyName; }
    public void setFamilyName(String familyName) { this.familyName = familyName; }
    public String getFamilyPic() { return familyPic; }
    public void setFamilyPic(String familyPic) { this.familyPic = familyPic; }
}
