/*
 * Plain bean for one model of a car line: its id, name, price, engine and gearbox, all as text.
 */
package com.netease.ntesci.model;

/** Car model of a line. */
public class CarModel {
    private String vehicleId;
    private String name;
    private String price;
    private String engine;
    /**
     * The field is gearBox here but gearbox in CarModelSelectSortModel, so copying between the two
     * needs care.
     */
    private String gearBox;

    public String getVehicleId() { return vehicleId; }
    public void setVehicleId(String vehicleId) { this.vehicleId = vehicleId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getEngine() { return engine; }
    public void setEngine(String engine) { this.engine = engine; }
    public String getGearBox() { return gearBox; }
    public void setGearBox(String gearBox) { this.gearBox = gearBox; }
}
