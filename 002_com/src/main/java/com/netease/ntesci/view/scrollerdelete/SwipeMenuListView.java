/*
 * Wraps the caller's adapter so every row is a Row: the adapter's view laid over that row's menu,
 * both shifted by open. track runs from both intercept and touch handling. It picks the row under
 * each down, closes any other open row, and flags a swipe once movement turns sideways. From then
 * on the list owns the gesture: it moves the row with the finger and snaps it open or shut on
 * release, telling the swipe listener at both ends.
 */
package com.netease.ntesci.view.scrollerdelete;

import com.netease.ntesci.view.WrapperAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.netease.ntesci.view.pulltorefresh.XListView;

/**
 * XListView whose rows slide left to show the menu the creator built for them. A swipe past half
 * the menu's width leaves it open; a tap on a menu button reports it and closes the row.
 */
public class SwipeMenuListView extends XListView {
	private SwipeMenuCreator menuCreator;
	private SwipeMenuClickListener menuListener;
	private SwipeStateCallback swipeListener;
	private Row row;
	private boolean swiping;
	private float downX, downY, startOffset;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(SwipeMenuClickListener listener) {
		menuListener = listener;
	}

	public void setOnSwipeListener(SwipeStateCallback listener) {
		swipeListener = listener;
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter) {
			public View getView(int position, View convertView, ViewGroup parent) {
				Row r = convertView instanceof Row ? (Row) convertView : new Row(getContext());
				// The row's current content goes back to the caller's adapter as convertView, so
				// the adapter can keep reusing the view each Row already holds.
				r.bind(position, adapter.getView(position, r.content, r));
				return r;
			}
		});
	}

	/** Starts a swipe once the finger moves sideways more than the touch slop and more than down. */
	private boolean track(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			// Off any row, pointToPosition gives -1 and getChildAt returns null for that index.
			// Header and footer rows are not Row either. In both cases row becomes null and no
			// swipe starts.
			View v = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
			if (row != null && row != v) {
				row.open(0);
			}
			row = v instanceof Row ? (Row) v : null;
			swiping = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && !swiping && row != null) {
			float dx = Math.abs(downX - ev.getX());
			if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(downY - ev.getY())) {
				swiping = true;
				// Starting from the row's current offset lets a row that is already open be
				// dragged shut.
				startOffset = -row.content.getTranslationX();
				if (swipeListener != null) {
					swipeListener.onSwipeStart(row.position);
				}
			}
		}
		return swiping;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return track(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean wasSwiping = swiping;
		if (!track(ev)) {
			return super.onTouchEvent(ev);
		}
		// On the first swiping event seen here, ListView's own handling gets a cancel, so it drops
		// any scroll or press it had begun.
		if (!wasSwiping) {
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// The offset grows as the finger moves left. A closed row with a 200px menu dragged
			// 80px left opens to 80: content at -80, menu at 120.
			row.open(startOffset + downX - ev.getX());
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// The row snaps open past half the menu: with a 200px menu, 110 open snaps to 200, and
			// 90 snaps shut.
			row.open(-row.content.getTranslationX() > row.menuWidth / 2 ? row.menuWidth : 0);
			swiping = false;
			if (swipeListener != null) {
				swipeListener.onSwipeEnd(row.position);
			}
		}
		return true;
	}

	/** A list row: the adapter's view over its menu, which sits at the right edge. */
	private final class Row extends FrameLayout {
		final SwipeMenu menu = new SwipeMenu();
		final LinearLayout menuView;
		View content;
		int position;
		int menuWidth;

		Row(Context context) {
			super(context);
			if (menuCreator != null) {
				menuCreator.onCreateMenu(menu);
			}
			menuView = new LinearLayout(context);
			for (int i = 0; i < menu.items.size(); i++) {
				SwipeMenuItem item = menu.items.get(i);
				TextView button = new TextView(context);
				button.setGravity(Gravity.CENTER);
				button.setText(item.title);
				button.setTextSize(item.titleSize);
				button.setTextColor(item.titleColor);
				button.setBackground(item.background);
				final int index = i;
				button.setOnClickListener(v -> {
					if (menuListener != null) {
						menuListener.onMenuItemClick(position, menu, index);
					}
					open(0);
				});
				menuView.addView(button, new LinearLayout.LayoutParams(item.width, -1));
				menuWidth += item.width;
			}
			// The menu is added first, so the content, added later in bind, draws over it.
			addView(menuView, new LayoutParams(-2, -1, Gravity.END));
		}

		void bind(int position, View view) {
			this.position = position;
			if (view != content) {
				removeView(content);
				content = view;
				addView(view, new LayoutParams(-1, -2));
			}
			// Rows are reused, so a freshly bound row always starts closed.
			open(0);
		}

		void open(float offset) {
			// The offset is clamped to 0 through menuWidth, so a row with no menu items never
			// moves.
			offset = Math.max(0, Math.min(offset, menuWidth));
			content.setTranslationX(-offset);
			menuView.setTranslationX(menuWidth - offset);
		}
	}
}
