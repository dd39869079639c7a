/*
 * Single-method contract returning a String prefix from each implementing type.
 */
package com.netease.ntesci.model;

public interface ILicensePrefix {
	public String getPrefix();
}
