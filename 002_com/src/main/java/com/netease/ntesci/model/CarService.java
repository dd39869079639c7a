/*
 * Serializable holder pairing a control string with a list of CarServiceItem entries;
 * HomePageResponse carries one under its CarService key.
 */
package com.netease.ntesci.model;

import java.io.Serializable;
import java.util.List;

public class CarService implements Serializable {

    private String control;

    private List<CarServiceItem> items;

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public List<CarServiceItem> getItems() {
        return items;
    }

    public void setItems(List<CarServiceItem> items) {
        this.items = items;
    }

}
