/*
 * Keeps a footer label in a wrapper box at the list's end and an empty header row at its start.
 * Scroll callbacks come to the list itself, which calls loadMore when scrolling stops with the
 * last row visible; an outside scroll listener is stored and fed afterwards. loadMore sets the
 * loading flag, so further triggers wait until setPullLoadEnable clears it. A release more than
 * 60dp below the down point, with the list at its top, fires onRefresh.
 */
package com.netease.ntesci.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List (with a pull-down header as row 0) that asks for its next page when scrolled to the end (or its footer is tapped) while
 * loading is enabled, and reports a pull-down at the top while refreshing is enabled. Setting
 * the load state again ends a running load.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private final TextView footer;
	private XListViewListener listener;
	private OnScrollListener scrollListener;
	private boolean pullRefresh;
	private boolean pullLoad;
	private boolean loading;
	private float downY;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The footer sits inside a box, so hiding the footer leaves the box in the list with
		// nothing to show.
		FrameLayout box = new FrameLayout(context);
		footer = new TextView(context);
		int pad = dp(12);
		footer.setPadding(0, pad, 0, pad);
		footer.setGravity(Gravity.CENTER);
		footer.setVisibility(GONE);
		footer.setOnClickListener(v -> loadMore());
		box.addView(footer, new FrameLayout.LayoutParams(-1, -2));
		addFooterView(box, null, false);
		// the pull-refresh header row, empty while idle: rows start after it (callers count it)
		addHeaderView(new View(context), null, false);
		// This goes to super because this class's own setOnScrollListener only stores an outside
		// listener.
		super.setOnScrollListener(this);
	}

	int dp(int dp) {
		return (int) (dp * getResources().getDisplayMetrics().density);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		loading = false;
		footer.setText("查看更多");
		footer.setVisibility(enable ? VISIBLE : GONE);
	}

	private void loadMore() {
		if (pullLoad && !loading && listener != null) {
			loading = true;
			footer.setText("正在加载…");
			listener.onLoadMore();
		}
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// getCount includes the header and footer rows, so this holds once the footer box's
		// position is visible.
		if (state == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
			loadMore();
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, state);
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, first, visible, total);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Records the down point even when a child takes the gesture and onTouchEvent never sees
		// the ACTION_DOWN.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && pullRefresh && listener != null
				&& !canScrollVertically(-1) && ev.getY() - downY > dp(60)) {
			// canScrollVertically(-1) being false means the list is at its top. The 60dp threshold
			// is 180px at density 3.
			listener.onRefresh();
		}
		return super.onTouchEvent(ev);
	}
}
