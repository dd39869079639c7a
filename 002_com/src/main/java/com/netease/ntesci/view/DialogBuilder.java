/*
 * Fluent builder that collects gravity, direction and cancelable settings and creates a BaseDialog
 * from them.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.view.Gravity;

public class DialogBuilder {

	protected Context context;
	protected int gravity;
	protected float verticalMargin;
	protected DialogOrientation direction;
	protected boolean cancelable;

	/**
	 * Defaults are bottom gravity, BaseDialog's default direction and cancelable. The vertical
	 * margin stays 0 because no setter assigns it.
	 */
	public DialogBuilder(Context context) {
		gravity = Gravity.BOTTOM;
		this.context = context;
		direction = BaseDialog.defaultDirection;
		cancelable = true;
	}

	public DialogBuilder setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}

	public DialogBuilder setDirection(DialogOrientation direction) {
		this.direction = direction;
		return this;
	}

	public DialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	/**
	 * Each call creates a new dialog from the current values, so one builder can produce several.
	 */
	public BaseDialog build() {
		return new BaseDialog(context, gravity, verticalMargin, direction, cancelable);
	}
}
