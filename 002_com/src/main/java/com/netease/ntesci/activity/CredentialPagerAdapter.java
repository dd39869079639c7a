/*
 * Supplies the credential photo pager with the activity's prebuilt pageViews. Each page is added
 * to the ViewPager as is and also serves as its own key, which is why isViewFromObject compares
 * identity. When a page is created, the activity's guards decide whether it shows the uploaded
 * license image or the add-photo prompt. updateForPage then refreshes the activity for
 * currentPage.
 */
package com.netease.ntesci.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.network.HashUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.model.Guard;
import com.netease.ntesci.util.LogHelper;

class CredentialPagerAdapter extends PagerAdapter {

	CredentialPagerAdapter(CredentialPhotoActivity activity) {
		this.activity = activity;
	}

	final CredentialPhotoActivity activity;

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.pageViews.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		LogHelper.logError("CredentialPhotoActivity", "instantiateItem:" + position);
			String imageurl = "";
		// Page 0 shows secondLicenseImageUrl and every other page shows firstLicenseImageUrl, both
		// static fields of CredentialActivity.
		if (position == 0) {
			imageurl = CredentialActivity.secondLicenseImageUrl;
		}else{
			imageurl = CredentialActivity.firstLicenseImageUrl;
		}
		ImageView userImage = (ImageView) activity.pageViews.get(position)
				.findViewById(R.id.credential_shen_photo);
		LinearLayout addPhotoLayout = (LinearLayout) activity.pageViews.get(position)
				.findViewById(R.id.credential_take_image_layout);
		addPhotoLayout.setOnClickListener(activity);
		if (activity.guards != null) {
			for (Guard temp : activity.guards) {
				// Math.abs(licenseType - 1) maps license type 1 to page 0, and types 0 and 2 to
				// page 1.
				if (temp != null && Math.abs(temp.getLicenseType() - 1) == position) {
					if (!HashUtil.isEmpty(imageurl)) {
						LogHelper.logError("CredentialPhotoActivity",
								"temp.getStatus():" + temp.getStatus());
						// Statuses 1 to 9 show the image and make the page unclickable; any other
						// status leaves the views as they are.
						switch (temp.getStatus()) {
						case 1:
						case 2:
							LogHelper.logError("CredentialPhotoActivity",
									"12" + "imageurl=" + imageurl);
							ImageLoader.getInstance().displayImage(imageurl, userImage);
							addPhotoLayout.setVisibility(View.GONE);
							userImage.setVisibility(View.VISIBLE);
							activity.pageViews
									.get(position).setClickable(false);
							break;
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
							LogHelper.logError("CredentialPhotoActivity",
									"3456789" + "imageurl=" + imageurl);
							ImageLoader.getInstance().displayImage(imageurl, userImage);
							addPhotoLayout.setVisibility(View.GONE);
							userImage.setVisibility(View.VISIBLE);
							activity.pageViews
									.get(position).setClickable(false);
							break;

						}
						// Leaves the loop after the first matching guard that has an image URL, so
						// later guards can't reset the page to the add-photo prompt.
						break;

					}else{
						addPhotoLayout.setVisibility(View.VISIBLE);
						userImage.setVisibility(View.GONE);
						activity.pageViews
								.get(position).setClickable(true);
					}
				} else {
					// A guard for another page resets this one to the prompt, so a matching guard
					// later in the list still wins.
					addPhotoLayout.setVisibility(View.VISIBLE);
					userImage.setVisibility(View.GONE);
					activity.pageViews
							.get(position).setClickable(true);
				}
			}

		} else {
			// Without guards the page is only made clickable; the views keep their layout
			// defaults.
			LogHelper.logError("CredentialPhotoActivity", "group = null");
			activity.pageViews
					.get(position).setClickable(true);
		}
		((ViewPager) container).addView(activity.pageViews.get(position));
		activity.updateForPage(activity.currentPage);
		return activity.pageViews.get(position);
	}



}
