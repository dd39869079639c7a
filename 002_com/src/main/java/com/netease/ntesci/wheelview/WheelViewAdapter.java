package com.netease.ntesci.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {

	public View getItemView(int index, View convertView, ViewGroup parent);

	/**
	 * ViewRecycler treats indices outside 0..count-1 as out of range unless the wheel is cyclic.
	 */
	public int getItemCount();

	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 * 
	 * @param observer
	 *            the observer to be registered
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this
	 * adapter via {@link #registerDataSetObserver}.
	 * 
	 * @param observer
	 *            the observer to be unregistered
	 */
	void unregisterDataSetObserver(DataSetObserver observer);

	/**
	 * Empty item.
	 * 
	 * @param convertView
	 *            the re-usable empty item
	 * @param parent
	 *            the parent which the empty item will be attached to
	 * @return the empty item object
	 */
	View getEmptyItem(View convertView, ViewGroup parent);
}
