/*
 * Keeps the header as child 0, hidden by a negative top margin equal to its height. show sets the
 * state, that margin and the header text together. Touches are intercepted only for a downward
 * pull beyond the touch slop while canPull holds; onTouchEvent then maps half the pull distance
 * onto the margin. Releasing in the RELEASE state calls startRefresh, which shows the header fully
 * and notifies the listener. Every finish method records the time and hides the header.
 */
package com.netease.ntesci.view.pulltorefresh;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical layout with a hidden header above its content (the first child from the layout). While
 * refreshing is enabled and the content is at its top, pulling down shows the header; releasing
 * past the header's height refreshes until one of the finish calls hides it again.
 */
public class RefreshableView extends LinearLayout {
	/**
	 * REFRESHING blocks new pulls and keeps a release from hiding the header.
	 */
	private static final int IDLE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
	private final TextView header;
	private final int headerHeight;
	private RefreshableViewListener listener;
	private boolean enabled;
	private int state;
	private float downY;
	private long lastUpdate;

	public RefreshableView(Context context) {
		this(context, null);
	}

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		params.topMargin = -headerHeight;
		addView(header, params);
		show(IDLE, -headerHeight);
	}

	public void setRefreshListener(RefreshableViewListener listener) {
		this.listener = listener;
	}

	public void setRefreshEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void startRefresh() {
		show(REFRESHING, 0);
		if (listener != null) {
			listener.onRefresh(this);
		}
	}

	public void finishRefreshing() {
		lastUpdate = System.currentTimeMillis();
		show(IDLE, -headerHeight);
	}

	public void stopRefresh() {
		finishRefreshing();
	}

	public void reset() {
		finishRefreshing();
	}

	public void setRefreshTime() {
		finishRefreshing();
	}

	private void show(int newState, int top) {
		state = newState;
		((LayoutParams) header.getLayoutParams()).topMargin = top;
		header.requestLayout();
		// The update line appears only after the first finish call, since lastUpdate stays 0 until
		// then.
		String time = lastUpdate == 0 ? "" : "\n上次更新于 " + DateFormat.format("MM-dd HH:mm", lastUpdate);
		header.setText((state == REFRESHING ? "正在刷新…" : state == RELEASE ? "释放立即刷新" : "下拉可以刷新") + time);
	}

	private boolean canPull() {
		// Child 1 is the content because the constructor added the header first. With no content
		// child, pulling is allowed.
		View content = getChildCount() > 1 ? getChildAt(1) : null;
		return enabled && state != REFRESHING && (content == null || !content.canScrollVertically(-1));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return canPull() && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return canPull();
		case MotionEvent.ACTION_MOVE:
			if (state != REFRESHING) {
				// The margin is half the finger distance minus the header height. With a 120px
				// header, a 300px pull gives 30 (RELEASE, margin 30) and a 200px pull gives -20
				// (PULL). The margin never exceeds one header height.
				int top = (int) Math.max(ev.getY() - downY, 0) / 2 - headerHeight;
				show(top >= 0 ? RELEASE : PULL, Math.min(top, headerHeight));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == RELEASE) {
				startRefresh();
			} else if (state != REFRESHING) {
				show(IDLE, -headerHeight);
			}
			return true;
		default:
			return true;
		}
	}
}
