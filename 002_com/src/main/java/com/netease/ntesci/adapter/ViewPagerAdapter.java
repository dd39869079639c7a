/*
 * Pages a fixed list of views in a MyViewPager. Each page's key object is the View itself, which
 * is why isViewFromObject compares by identity.
 */
package com.netease.ntesci.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.netease.ntesci.view.MyViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	//界面列表
	private List<View> views;
	
	public ViewPagerAdapter (List<View> views){
		this.views = views;
	}


	@Override
	public void destroyItem(View container, int position, Object object) {
		 ((MyViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
		
	}        

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		if (views != null){
			return views.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// A View can have only one parent, so a page still attached elsewhere is detached first.
		// removeAllViews clears every child of that old parent, not just this page.
		ViewGroup vp = (ViewGroup)views.get(position).getParent();
		if (vp != null) {
			vp.removeAllViews();
		}
		 ((MyViewPager) container).addView(views.get(position), 0);
		 return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		 return view == object;
	}


	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
		
	}

}
