/*
 * Callback that receives the new selected-image total after each toggle in the image grid.
 */
package com.netease.ntesci.adapter;

public interface ImageSelectCountListener {

	public void onCountChanged(int count);

}
