/*
 * Forwards count, items, ids and view types to the inner adapter and relays its change notices.
 * getView is left to subclasses, which wrap the inner adapter's rows in containers of their own.
 */
package com.netease.ntesci.view;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/** Shows another adapter's items in rows of a list's own making (getView), following its changes. */
public abstract class WrapperAdapter extends BaseAdapter {
	protected final ListAdapter inner;

	protected WrapperAdapter(ListAdapter adapter) {
		this.inner = adapter;
		// The list observes only the wrapper, so without this observer it would keep showing stale
		// rows after the inner adapter changes.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	public int getCount() {
		return inner.getCount();
	}

	public Object getItem(int position) {
		return inner.getItem(position);
	}

	public long getItemId(int position) {
		return inner.getItemId(position);
	}

	@Override
	public int getViewTypeCount() {
		return inner.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return inner.getItemViewType(position);
	}
}
