/*
 * Adapter that feeds SlideShowView's image views to its pager, one fixed view per position.
 */
package com.netease.ntesci.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pages of the slide show: its image views, each loading the image whose URL is its tag.
 */
class BannerPagerAdapter extends PagerAdapter {
	final SlideShowView view;

	BannerPagerAdapter(SlideShowView view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		return view.imageViews.size();
	}

	@Override
	public boolean isViewFromObject(View page, Object object) {
		// instantiateItem returns the view itself, so identity is the match.
		return page == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = view.imageViews.get(position);
		// No tag means no URL, so the view is added without starting a load.
		if (image.getTag() != null) {
			ImageLoader.getInstance().displayImage(image.getTag().toString(), image);
		}
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the view lets the same ImageView be added again when its page comes back.
		container.removeView((View) object);
	}
}
