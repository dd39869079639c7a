/*
 * Has the same shape as CarAddResponse but is typed with CarEdit: one vehicleInfo object, null
 * until set.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.CarEdit;

public class EditCarResponse extends BaseResponse {

    private CarEdit vehicleInfo;

    public CarEdit getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(CarEdit vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

}
