/*
 * LinearLayout parameters that accept a missing layout_width or layout_height. Each missing value
 * becomes WRAP_CONTENT instead of triggering the base class error.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LayoutDimensionParams extends LinearLayout.LayoutParams {

	public LayoutDimensionParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public LayoutDimensionParams(int width, int height) {
		super(width, height);
	}

	/**
	 * Each dimension is read only when its attribute is present. Otherwise WRAP_CONTENT is used.
	 */
	@Override
	protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
		if (a.hasValue(widthAttr)) {
			this.width = a.getLayoutDimension(widthAttr, "layout_width");
		} else {
			this.width = WRAP_CONTENT;
		}

		if (a.hasValue(heightAttr)) {
			this.height = a.getLayoutDimension(heightAttr, "layout_height");
		} else {
			this.height = WRAP_CONTENT;
		}
	}
}
