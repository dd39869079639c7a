/*
 * Selects which window animation BaseDialog applies to a dialog.
 */
package com.netease.ntesci.view;

public enum DialogOrientation {
	HORIZONAL,
	VERTICLE,
	SCALEOUT;
}
