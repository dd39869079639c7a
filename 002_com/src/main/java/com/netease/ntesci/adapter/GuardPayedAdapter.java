/*
 * Lists paid protections as plain text rows made by CarModelSelectAdapter.textRow, two lines per
 * item built from the GuardPayed at that position.
 */
package com.netease.ntesci.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.ntesci.model.GuardPayed;

import java.util.List;

/**
 * Paid protections: which licence (type 1 the driving licence, 0 the vehicle licence) and when it
 * was last updated.
 */
public class GuardPayedAdapter extends BaseAdapter {
	private final Activity activity;
	private final List<GuardPayed> guards;

	public GuardPayedAdapter(Activity activity, List<GuardPayed> guards) {
		this.activity = activity;
		this.guards = guards;
	}

	@Override
	public int getCount() {
		// A null guard list is not allowed here; size() is called directly.
		return guards.size();
	}

	@Override
	public Object getItem(int position) {
		return guards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuardPayed guard = guards.get(position);
		TextView row = CarModelSelectAdapter.textRow(activity, convertView);
		// Any licence type other than 1, not only 0, shows the vehicle licence text; the second
		// line is the update time as given.
		row.setText((guard.getLicenseType() == 1 ? "驾驶证" : "行驶证") + "\n" + guard.getUpdateTime());
		return row;
	}
}
