/*
 * Declares one callback that receives an email address string.
 */
package com.netease.ntesci.adapter;

public interface EmailSelectListener {
	public void onEmailSelected(String email);
}
