/*
 * A plain holder that Row reads when building its buttons; the context argument is not kept.
 */
package com.netease.ntesci.view.scrollerdelete;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One menu button: its title (text size in sp), colours and width in pixels.
 */
public class SwipeMenuItem {
	String title;
	int titleSize = 16;
	int titleColor = Color.WHITE;
	Drawable background;
	/**
	 * The default width of 0 gives a button no width and adds nothing to the menu width that row
	 * opening is clamped to.
	 */
	int width;

	public SwipeMenuItem(Context context) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
