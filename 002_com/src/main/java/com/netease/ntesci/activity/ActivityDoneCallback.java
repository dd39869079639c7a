/*
 * Single-method callback contract taking no arguments and returning nothing.
 */
package com.netease.ntesci.activity;

public interface ActivityDoneCallback
{
	public void onDone();
}
