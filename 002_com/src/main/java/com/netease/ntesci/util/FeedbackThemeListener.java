/*
 * Implements the feedback library's CustomThemeListener. Both buttons get the btn_red drawable and
 * the bottom bar gets a solid ColorDrawable from R.color.F7F8FA, while the title bar background
 * and both button text colors return null.
 */
package com.netease.ntesci.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.common.ntesfeedback.publicservice.CustomThemeListener;
import com.netease.ntesci.R;

final class FeedbackThemeListener implements CustomThemeListener {

	/**
	 * Every resource lookup goes through this Context, so it must stay usable for as long as the
	 * listener is called.
	 */
	final Context context;

	FeedbackThemeListener(Context context) {
		this.context = context;
	}

	@Override
	public Drawable getTitleBarBackground() {
		return null;
	}

	@Override
	public Drawable getBtnSendBackground() {
		return context.getResources().getDrawable(R.drawable.btn_red);
	}

	@Override
	public Drawable getBottomBarBackground() {
		// A fresh ColorDrawable is built on each call, so callers never share one instance.
		return new ColorDrawable(context.getResources().getColor(
				R.color.F7F8FA));
	}

	@Override
	public Drawable getBtnPreviewBackground() {
		return context.getResources().getDrawable(R.drawable.btn_red);
	}

	@Override
	public ColorStateList getBtnSendTextColor() {
		return null;
	}

	@Override
	public ColorStateList getBtnPreviewTextColor() {
		return null;
	}
}
