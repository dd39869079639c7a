/*
 * Serves a list of page views to the image preview's ViewPager. A page's view is added to the
 * pager when the page is created and removed when it is destroyed, and each page's object is the
 * view itself, compared by identity.
 */
package com.netease.ntesci.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PreviewImagePagerAdapter  extends PagerAdapter {
    final PreviewImageActivity activity;
    private ArrayList<View> views = null;
    private int count = 0;

    public PreviewImagePagerAdapter(PreviewImageActivity activity, ArrayList views) {
        this.activity = activity;
        this.views = views;
        // The count is fixed here; a null list gives 0 pages, and views added to the list later do
        // not change getCount.
        this.count = views == null ? 0 : views.size();
    }
    @Override
    public int getCount() {
        return count;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page.
        return PagerAdapter.POSITION_NONE;
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position%count));

    }
    @Override
    public void finishUpdate(View container) {
    }
    //把切换后的内容设置为当前值
    @Override
    public Object instantiateItem(View container, int position) {
        // Exceptions from addView, for example the view already having a parent, are swallowed,
        // and the view is still returned so the pager can match it.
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
