/*
 * BaseDialog created with cancelable false. It holds the DateSelectListener that the date picker's
 * confirm handler calls.
 */
package com.netease.ntesci.view;

import android.content.Context;

public class OptionDialog extends BaseDialog {

	final DateSelectListener dateListener;

	public OptionDialog(Context context, int gravity, float vMargin, DialogOrientation direction, DateSelectListener listener) {
		super(context, gravity, vMargin, direction, false);
		this.dateListener = listener;
	}

}
