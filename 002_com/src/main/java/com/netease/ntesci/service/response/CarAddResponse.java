/*
 * Holds one CarAdd object under vehicleInfo in addition to BaseResponse's fields; it is null until
 * set.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.CarAdd;

public class CarAddResponse extends BaseResponse {

	private CarAdd vehicleInfo;

	public CarAdd getVehicleInfo() {
		return vehicleInfo;
	}

	public void setVehicleInfo(CarAdd vehicleInfo) {
		this.vehicleInfo = vehicleInfo;
	}

}
