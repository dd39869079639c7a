/*
 * Keeps the image preview in step with the pager. On each page selection it records the position
 * on the activity. It then shows the selected or the unselected mark, depending on whether that
 * page's path is in BitmapLoader.selectedPaths. Scroll callbacks do nothing.
 */
package com.netease.ntesci.activity;

import android.support.v4.view.ViewPager;

import com.netease.ntesci.R;
import com.netease.ntesci.imageloader.BitmapLoader;

class PreviewImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final PreviewImageActivity activity;

    PreviewImagePageChangeListener(PreviewImageActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        activity.position = position;
        if (BitmapLoader.selectedPaths.contains(activity.paths.get(position)))
            activity.selectImageView.setImageResource(R.drawable.album_selected);
        else
            activity.selectImageView.setImageResource(R.drawable.album_select);
    }
}
