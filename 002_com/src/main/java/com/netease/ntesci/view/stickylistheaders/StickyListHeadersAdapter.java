/*
 * The list compares neighbouring header ids to decide where headers show, and calls getHeaderView
 * with a reusable convertView.
 */
package com.netease.ntesci.view.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * List adapter whose rows fall into sections: rows with the same header id share one header.
 */
public interface StickyListHeadersAdapter extends ListAdapter {
	public long getHeaderId(int position);

	public View getHeaderView(int position, View convertView, ViewGroup parent);
}
