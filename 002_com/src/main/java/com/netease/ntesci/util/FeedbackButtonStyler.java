/*
 * Restyles the two buttons of the feedback screen when onActivityCreated is called. The
 * new-feedback button gets a drawable background, black text, padding and no compound icons. The
 * archived-feedback button gets a transparent background, black centered text, the same padding
 * and a left icon. Resources come from the stored context, not from the activity argument, and the
 * layout views passed in are left untouched.
 */
package com.netease.ntesci.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.common.network.HashUtil;
import com.common.ntesfeedback.publicservice.MainActivityEventListener;
import com.netease.ntesci.R;

/**
 * Styling of different backgrounds of feedback ui on button to make it
 * beautiful
 */
final class FeedbackButtonStyler implements MainActivityEventListener {

	final Context context;

	FeedbackButtonStyler(Context context) {
		this.context = context;
	}

	/**
	 * Suppresses the lint API warning for View.setBackground, which needs API level 16.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Activity activity, View outerLayout,
			View topLayout, View bottomLayout, Button newFeedbackButton,
			Button viewArchivedFeedbackButton) {
		// beautify new feedback button

		newFeedbackButton.setBackground(context.getResources().getDrawable(
			R.drawable.btn_feedback_new));
		// Clears any icons already on this button, so only the background and text show.
		newFeedbackButton.setCompoundDrawables(null, null, null, null);
		newFeedbackButton.setTextColor(context.getResources().getColor(
			R.color.black));

		// HashUtil.dpToPx produces these pixel counts, and both buttons reuse the same 7 top and
		// bottom and 5 side values.
		int pixelTopBottomPadding = HashUtil.dpToPx(context, 7);
		int pixelLeftPadding = HashUtil.dpToPx(context, 5);
		int pixelRightPadding = HashUtil.dpToPx(context, 5);
		newFeedbackButton.setPadding(pixelLeftPadding, pixelTopBottomPadding,
			pixelRightPadding, pixelTopBottomPadding);

		// beauty view feedback button

		int loudSpeakImageWidth = HashUtil.dpToPx(context, 20);
		int loudSpeakImageHeight = HashUtil.dpToPx(context, 22);

		Drawable loudSpeakImage = context.getResources().getDrawable(R.drawable.icon_feedback_msgs_new);
		// setCompoundDrawables draws with the bounds already set on the drawable, so they are set
		// first: top 2, right 20, bottom 22, as dp values.
		loudSpeakImage.setBounds(0, HashUtil.dpToPx(context, 2), loudSpeakImageWidth, loudSpeakImageHeight);
		viewArchivedFeedbackButton.setCompoundDrawables(loudSpeakImage, null, null, null);
		viewArchivedFeedbackButton.setTextColor(context.getResources().getColor(
			R.color.black));
		viewArchivedFeedbackButton.setBackground(new ColorDrawable(
			Color.TRANSPARENT));
		viewArchivedFeedbackButton.setGravity(Gravity.CENTER);
		viewArchivedFeedbackButton.setPadding(pixelLeftPadding,
			pixelTopBottomPadding, pixelRightPadding, pixelTopBottomPadding);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
