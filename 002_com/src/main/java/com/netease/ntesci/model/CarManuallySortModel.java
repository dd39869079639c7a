/*
 * Row bean for the manual search list. It adds model, price and gearbox fields to SortModel and
 * supplies a comparator that orders rows by section name.
 */
package com.netease.ntesci.model;

import java.util.Comparator;

/** Row of the manual search result, grouped by car line. */
public class CarManuallySortModel extends SortModel {
    private String familyPicUrl;
    private String brandName;
    private String modelName;
    private String vehicleId;
    private String price;
    private String gearBox;

    public String getFamilyPicUrl() { return familyPicUrl; }
    public void setFamilyPicUrl(String familyPicUrl) { this.familyPicUrl = familyPicUrl; }
    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; }
    public String getModelName() { return modelName; }
    public void setModelName(String modelName) { this.modelName = modelName; }
    public String getVehicleId() { return vehicleId; }
    public void setVehicleId(String vehicleId) { this.vehicleId = vehicleId; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getGearBox() { return gearBox; }
    public void setGearBox(String gearBox) { this.gearBox = gearBox; }

    /**
     * Comparison is by UTF-16 code, so case matters: "B" sorts before "a". A null section is read
     * as "null" and sorts after every upper-case letter.
     */
    public static class CarManuallySortModelComparator implements Comparator<CarManuallySortModel> {
        /**
         * Rows with equal sections compare as 0, so a stable sort such as Collections.sort keeps
         * their incoming order.
         */
        public int compare(CarManuallySortModel a, CarManuallySortModel b) {
            return String.valueOf(a.getSectionName()).compareTo(String.valueOf(b.getSectionName()));
        }
    }
}
