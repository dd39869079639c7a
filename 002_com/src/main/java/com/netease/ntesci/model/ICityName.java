/*
 * Contract for any type that reports a city name. CarInfo has a matching getCityName but does not
 * declare this interface.
 */
package com.netease.ntesci.model;

public interface ICityName {
	public String getCityName();
}
