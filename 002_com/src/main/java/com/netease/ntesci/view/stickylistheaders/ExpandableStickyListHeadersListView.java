package com.netease.ntesci.view.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * List that shows a section header above the first row of each section, and keeps the header of
 * the top visible row pinned over the list. Positions are the adapter's own.
 */
public class ExpandableStickyListHeadersListView extends FrameLayout implements AbsListView.OnScrollListener {
	private final ListView list;
	private final FrameLayout stickyFrame;
	private StickyListHeadersAdapter adapter;
	private StickyHeaderAdapterListener animExecutor;
	private View sticky;

	public ExpandableStickyListHeadersListView(Context context) {
		this(context, null);
	}

	public ExpandableStickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		list = new ListView(context);
		addView(list, new LayoutParams(-1, -1));
		stickyFrame = new FrameLayout(context);
		addView(stickyFrame, new LayoutParams(-1, -2));
		list.setOnScrollListener(this);
	}

	public void setDividerHeight(int height) {
		list.setDividerHeight(height);
	}

	public void setAnimExecutor(StickyHeaderAdapterListener executor) {
		animExecutor = executor;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		list.setOnItemClickListener(listener);
	}

	public void setSelection(int position) {
		list.setSelection(position);
	}

	public void setAdapter(final StickyListHeadersAdapter adapter) {
		this.adapter = adapter;
		list.setAdapter(new BaseAdapter() {
			{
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
				return adapter.getCount();
			}

			public Object getItem(int position) {
				return adapter.getItem(position);
			}

			public long getItemId(int position) {
				return adapter.getItemId(position);
			}

			@Override
			public int getViewTypeCount() {
				return adapter.getViewTypeCount();
			}

			@Override
			public int getItemViewType(int position) {
				return adapter.getItemViewType(position);
			}

			@Override
			public boolean isEnabled(int position) {
				return adapter.isEnabled(position);
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				LinearLayout row = (LinearLayout) convertView;
				if (row == null) {
					row = new LinearLayout(parent.getContext());
					row.setOrientation(LinearLayout.VERTICAL);
				}
				boolean filled = row.getChildCount() == 2;
				View header = adapter.getHeaderView(position, filled ? row.getChildAt(0) : null, row);
				View item = adapter.getView(position, filled ? row.getChildAt(1) : null, row);
				if (!filled || row.getChildAt(0) != header || row.getChildAt(1) != item) {
					row.removeAllViews();
					row.addView(header);
					row.addView(item);
				}
				header.setVisibility(position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1) ? VISIBLE : GONE);
				return row;
			}
		});
	}

	/** Runs on every list layout and scroll. */
	private void updateSticky() {
		int first = list.getFirstVisiblePosition();
		if (adapter == null || first >= adapter.getCount()) {
			stickyFrame.removeAllViews();
			sticky = null;
			return;
		}
		View header = adapter.getHeaderView(first, sticky, stickyFrame);
		if (header != sticky) {
			stickyFrame.removeAllViews();
			stickyFrame.addView(header);
			sticky = header;
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		updateSticky();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
