/*
 * Row bean for the model list. It adds brand, line, model, price and gearbox text to SortModel and
 * supplies a comparator by section name.
 */
package com.netease.ntesci.model;

import java.util.Comparator;

/** Model row of the model list, grouped by engine. */
public class CarModelSelectSortModel extends SortModel {
    private String brandName;
    private String lineName;
    private String modelName;
    private String vehicleId;
    private String price;
    /**
     * gearbox is spelled in lower case here, unlike gearBox in CarModel and CarManuallySortModel.
     * Bean-style mapping by name treats these as different properties.
     */
    private String gearbox;

    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; }
    public String getLineName() { return lineName; }
    public void setLineName(String lineName) { this.lineName = lineName; }
    public String getModelName() { return modelName; }
    public void setModelName(String modelName) { this.modelName = modelName; }
    public String getVehicleId() { return vehicleId; }
    public void setVehicleId(String vehicleId) { this.vehicleId = vehicleId; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getGearbox() { return gearbox; }
    public void setGearbox(String gearbox) { this.gearbox = gearbox; }

    public static class CarModelSelectSortModelComparator implements Comparator<CarModelSelectSortModel> {
        /**
         * Same order as the manual search comparator: by code unit, with a null section read as
         * "null" and sorted after the upper-case letters.
         */
        public int compare(CarModelSelectSortModel a, CarModelSelectSortModel b) {
            return String.valueOf(a.getSectionName()).compareTo(String.valueOf(b.getSectionName()));
        }
    }
}
