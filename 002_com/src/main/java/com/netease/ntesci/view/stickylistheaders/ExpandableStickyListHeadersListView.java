/*
 * Puts a ListView and a header overlay in one FrameLayout, with the overlay on top. Each list row
 * is a vertical LinearLayout that holds the adapter's header view above its item view. On every
 * scroll callback, updateSticky asks the adapter for the header of the first visible position and
 * puts it in the overlay, reusing the view already there when it can.
 */
package com.netease.ntesci.view.stickylistheaders;

import com.netease.ntesci.view.WrapperAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * List that shows a section header above the first row of each section, and keeps the header of
 * the top visible row pinned over the list. Positions are the adapter's own.
 */
public class ExpandableStickyListHeadersListView extends FrameLayout implements AbsListView.OnScrollListener {
	/**
	 * The inner list; the setters below pass straight through to it.
	 */
	private final ListView list;
	/**
	 * The overlay; it holds at most one child, the current sticky header.
	 */
	private final FrameLayout stickyFrame;
	private StickyListHeadersAdapter adapter;
	private StickyHeaderAdapterListener animExecutor;
	/**
	 * The header now in stickyFrame, passed back to the adapter as its convertView so it can be
	 * reused; null while the frame is empty.
	 */
	private View sticky;

	public ExpandableStickyListHeadersListView(Context context) {
		this(context, null);
	}

	public ExpandableStickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		list = new ListView(context);
		stickyFrame = new FrameLayout(context);
		// The overlay is added after the list so it draws above it: the list fills the frame (-1
		// is MATCH_PARENT), and the overlay is full width with wrap-content height (-2).
		addView(list, new LayoutParams(-1, -1));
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
		list.setAdapter(new WrapperAdapter(adapter) {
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
				// Only a row this method built before has two children, so its header and item are
				// offered back to the adapter for reuse; a new row offers null.
				boolean filled = row.getChildCount() == 2;
				View header = adapter.getHeaderView(position, filled ? row.getChildAt(0) : null, row);
				View item = adapter.getView(position, filled ? row.getChildAt(1) : null, row);
				// Children are replaced only when the row is new or the adapter returned different
				// views, so plain recycling leaves the row as it is.
				if (!filled || row.getChildAt(0) != header || row.getChildAt(1) != item) {
					row.removeAllViews();
					row.addView(header);
					row.addView(item);
				}
				// A header shows at position 0 and wherever the id differs from the row above: ids
				// 5, 5, 9 give visible, gone, visible.
				header.setVisibility(position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1) ? VISIBLE : GONE);
				return row;
			}
		});
	}

	/** Runs on every list layout and scroll. */
	private void updateSticky() {
		int first = list.getFirstVisiblePosition();
		// With no adapter, or a first position at or past the count (0 with an empty list), the
		// overlay is cleared.
		if (adapter == null || first >= adapter.getCount()) {
			stickyFrame.removeAllViews();
			sticky = null;
			return;
		}
		View header = adapter.getHeaderView(first, sticky, stickyFrame);
		// A reused view needs no change; a new view replaces the old child.
		if (header != sticky) {
			stickyFrame.removeAllViews();
			stickyFrame.addView(header);
			sticky = header;
			// added while the list lays out: measured in the next frame
			stickyFrame.post(new Runnable() { public void run() { stickyFrame.requestLayout(); } });
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Every scroll callback refreshes the overlay; the scroll state itself is not used.
		updateSticky();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
