/*
 * Shows toasts built on a custom TextView with the app's toast background, white centered text and
 * 15 padding on each side, placed in the middle of the screen.
 */
package com.netease.ntesci.util;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.StringUtils;
import com.netease.ntesci.R;

/**
 * Globally Show Toast
 */
public class ToastHelper {

	/**
	 * Show short duration toast containing certain text.
	 *
	 * @param context
	 * @param text
	 */
	public static void showShortToast(Context context, String text) {
		// Passing false selects Toast.LENGTH_SHORT.
		showToast(context, text, false); // avoid showing long tosat
	}

	/**
	 * Toast helper.
	 *
	 * @param context
	 * @param text
	 * @param forLongDuration
	 */
	public static void showToast(Context context, String text, boolean forLongDuration) {
		final Context innerContext = context;
		final String innerText = text;

		// Any exception is swallowed, for example from a Toast built on a thread without a Looper,
		// so callers get no sign of failure.
		try {
			// Text that StringUtils.isEmptyChars reports as empty shows nothing.
			if (!StringUtils.isEmptyChars(innerText)) {
				TextView textView = new TextView(innerContext);
				int padding = StringUtils.dpToPx(innerContext, 15);
				textView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				textView.setBackgroundResource(
						R.drawable.bg_global_toast);

				textView.setPadding(padding, padding, padding, padding);
				textView.setText(innerText);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(innerContext.getResources().getColor(
						R.color.white));

				// The custom view replaces the default toast layout, and gravity offsets of 0 keep
				// it at the exact center.
				Toast toast = new Toast(innerContext);

				textView.setText(innerText);
				toast.setView(textView);
				toast.setDuration(forLongDuration ? Toast.LENGTH_LONG
						: Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} catch (Exception e) {

		}
	}
}
