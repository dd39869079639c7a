/*
 * Passes BannerClickListener one fixed ldchexian link, so every placeholder tap opens the same
 * target whatever the banners hold.
 */
package com.netease.ntesci.view;

import android.content.Context;

/**
 * The default banner, shown when there are none, opens the same link as a banner without one.
 */
class PlaceholderClickListener extends BannerClickListener {
	PlaceholderClickListener(SlideShowView view, Context context) {
		super(view, context, "ldchexian://vehicleInsurance");
	}
}
