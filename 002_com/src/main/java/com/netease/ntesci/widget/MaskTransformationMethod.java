/*
 * Shows typed lowercase ASCII letters as capitals without changing the stored text.
 * ReplacementTransformationMethod maps each char of getOriginal to the char at the same index of
 * getReplacement.
 */
package com.netease.ntesci.widget;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters of plate, frame and engine numbers in capitals, as they are written on the car.
 */
public class MaskTransformationMethod extends ReplacementTransformationMethod {
	/**
	 * The two arrays must keep the same length and order, because letters pair up by index.
	 */
	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
