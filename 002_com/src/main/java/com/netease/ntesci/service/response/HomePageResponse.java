/*
 * Home-page reply model extending BaseResponse: Jackson's JsonProperty annotations bind the
 * capitalised Banner, Main, CarService and Feature keys to four fields, exposed through plain
 * getters and setters.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.Banner;
import com.netease.ntesci.model.CarService;
import com.netease.ntesci.model.Feature;
import com.netease.ntesci.model.MainService;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class HomePageResponse extends BaseResponse {
    
    /**
     * Without the annotation Jackson would expect a lowercase banner key derived from the property
     * name, so the capitalised key in the reply would not bind; a key absent from the reply leaves
     * its field null.
     */
    @JsonProperty("Banner")
    private List<Banner> banner;
    
    @JsonProperty("Main")
    private MainService main;
    
    @JsonProperty("CarService")
    private CarService carService;
    
    @JsonProperty("Feature")
    private Feature feature;

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public MainService getMain() {
        return main;
    }

    public void setMain(MainService main) {
        this.main = main;
    }

    public CarService getCarService() {
        return carService;
    }

    public void setCarService(CarService carService) {
        this.carService = carService;
    }

    public Feature getFeature() {
        return feature;
    }

    public void setFeature(Feature feature) {
        this.feature = feature;
    }
}
