/*
 * Click handler for one banner image; it routes the banner's href through UriRouter.
 */
package com.netease.ntesci.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.common.util.UriRouter;

/**
 * Opens a banner's link: an in-app ldchexian:// address or a web page.
 */
class BannerClickListener implements View.OnClickListener {
	final SlideShowView view;
	final Context context;
	final String href;

	BannerClickListener(SlideShowView view, Context context, String href) {
		this.view = view;
		this.context = context;
		this.href = href;
	}

	@Override
	public void onClick(View v) {
		// UriRouter needs an Activity, so clicks coming from any other context are dropped
		// silently.
		if (context instanceof Activity) {
			UriRouter.handleUri(Uri.parse(href), (Activity) context);
		}
	}
}
