/*
 * Serves a list of page views to a ViewPager for the camera image preview. A page's view is added
 * to the pager when the page is created and removed when it is destroyed, and each page's object
 * is the view itself.
 */
package com.netease.ntesci.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PreviewCameraPagerAdapter  extends PagerAdapter {
    final PreviewCameraImgActivity activity;
    private ArrayList<View> views = null;
    private int count;
    public PreviewCameraPagerAdapter(PreviewCameraImgActivity activity, ArrayList views) {
        this.activity = activity;
        this.views = views;
        // The count is taken once here; a null list gives 0 pages, and later changes to the list
        // leave getCount unchanged.
        this.count = views == null ? 0 : views.size();
    }
    public int getCount(){
        return count;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position%count));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Exceptions from addView, such as the view already having a parent, are ignored, and the
        // same view is still returned, so isViewFromObject still matches it.
        try {
            ((ViewPager) container).addView(views.get(position%count), 0);
        } catch (Exception e) {
        }
        return views.get(position%count);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
