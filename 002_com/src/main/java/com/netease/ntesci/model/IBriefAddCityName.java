/*
 * Single-method contract: implementers return their getBriefAddCityName string, so callers can
 * treat different types alike.
 */
package com.netease.ntesci.model;

public interface IBriefAddCityName {
	public String getBriefAddCityName();
}
