/*
 * Subclasses supply getItemText and getItemCount. getItemView styles a TextView through
 * getEmptyItem and then sets the item's text. Observer registration is kept in a
 * DataSetObservable.
 */
package com.netease.ntesci.wheelview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are one line of centred text each.
 */
abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	final Context context;
	private final DataSetObservable observers = new DataSetObservable();

	AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	abstract CharSequence getItemText(int index);

	@Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
		TextView view = getEmptyItem(convertView, parent);
		view.setText(getItemText(index));
		return view;
	}

	@Override
	public TextView getEmptyItem(View convertView, ViewGroup parent) {
		// convertView is reused only when it is a TextView. Styling and text are reset either way,
		// so a recycled view keeps nothing from its last item.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// 8dp of vertical padding, which is 24px at density 3.
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, pad, 0, pad);
		view.setGravity(Gravity.CENTER);
		// TextView reads this size as sp.
		view.setTextSize(18);
		view.setTextColor(0xFF333333);
		view.setSingleLine();
		view.setText("");
		return view;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.unregisterObserver(observer);
	}
}
