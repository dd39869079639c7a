/*
 * Screen measurements in pixels for laying out the camera screens.
 */
package com.netease.ntesci.util;

import android.app.Activity;
import android.graphics.Point;

/**
 * Screen size and density helpers for the camera screens.
 */
public class ScreenUtil {
	public static Point getScreenSize(Activity activity) {
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		return size;
	}

	/** The screen's long side over its short side. */
	public static float getScreenRatio(Activity activity) {
		Point size = getScreenSize(activity);
		// A 1080x1920 screen gives 1920/1080, about 1.78, whichever way it is held.
		return (float) Math.max(size.x, size.y) / Math.min(size.x, size.y);
	}

	public static int dpToPx(Activity activity, float dp) {
		// Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which gives 5.
		return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
	}
}
