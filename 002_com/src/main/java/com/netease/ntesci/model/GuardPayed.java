/*
 * Plain, non-serializable bean that links a guardId to a license id and type, with an update-time
 * string.
 */
package com.netease.ntesci.model;

/**
 * 守护车辆的model
 *
 */
public class GuardPayed {
	
	private String guardId;
	private String licenseId;
	private String updateTime;
	/**
	 * An int that reads 0 until set, the same as in Guard.
	 */
	private int licenseType;

	public String getGuardId() {
		return guardId;
	}
	public void setGuardId(String guardId) {
		this.guardId = guardId;
	}
	public String getLicenseId() {
		return licenseId;
	}
	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public int getLicenseType() {
		return licenseType;
	}
	public void setLicenseType(int licenseType) {
		this.licenseType = licenseType;
	}
	

}
