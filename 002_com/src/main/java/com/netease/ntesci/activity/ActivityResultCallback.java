/*
 * Another single-method callback contract; onResult takes no arguments and returns nothing.
 */
package com.netease.ntesci.activity;

public interface ActivityResultCallback
{
	public void onResult();
}
