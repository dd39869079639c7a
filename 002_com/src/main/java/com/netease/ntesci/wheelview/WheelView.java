/*
 * Draws a vertical picker. A LinearLayout of item views built from the adapter is measured
 * off-screen and drawn shifted so that the current item sits in the middle band between two grey
 * lines. Touches go to the WheelScroller, whose listener feeds pixel deltas into doScroll.
 * doScroll adds them to scrollingOffset and moves currentItem whenever more than half an item has
 * passed the centre, clamping at both ends. buildItems runs on every measure and draw, reusing
 * views through ViewRecycler and keeping firstItem as the adapter index of the layout's first
 * child. Adapter changes reach the wheel through the registered DataSetObserver.
 */
package com.netease.ntesci.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing five items of its adapter with the current one in the middle band. It is
 * dragged and flung through WheelScroller and always settles on an item.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	/**
	 * Holds item views taken out of itemsLayout so that addItem can reuse them for in-range and
	 * empty slots.
	 */
	private final ViewRecycler recycler = new ViewRecycler(this);
	private final DataSetObserver dataObserver = new WheelDataObserver(this);
	private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Paint linePaint = new Paint();
	final WheelScroller scroller;
	boolean scrollingPerformed;
	/**
	 * Pixel shift of the items from the rest position of currentItem; onDraw adds it to the
	 * translation, and doScroll takes whole items out of it.
	 */
	int scrollingOffset;
	private WheelViewAdapter viewAdapter;
	private LinearLayout itemsLayout;
	/**
	 * Adapter index of itemsLayout's first child; it is negative when the top slots hold empty
	 * items, e.g. -2 for currentItem 0.
	 */
	private int firstItem;
	private int currentItem;
	/**
	 * Measured height of the first item view, cached once it is non-zero; zero means it is not
	 * known yet.
	 */
	private int itemHeight;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new WheelScroller(context, new WheelScrollListener(this));
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		// The wheel unregisters from the old adapter first, so that adapter no longer notifies it.
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		// Clearing the caches drops the views the old adapter made, so the next measure and draw
		// rebuild them from the new one.
		invalidateWheel(true);
		requestLayout();
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public boolean isCyclic() {
		return false;
	}

	public void addChangedListener(OnWheelChangedListener listener) {
		changedListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	void notifyScrollingStarted() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	void notifyScrollingFinished() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** Out-of-range indexes are ignored; animated, the wheel scrolls there. */
	public void setCurrentItem(int index, boolean animated) {
		// An equal index also returns, so listeners hear only real changes.
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemCount() || index == currentItem) {
			return;
		}
		if (animated) {
			// The scroll distance is the item difference in pixels minus the offset already shown,
			// e.g. from item 2 to item 5 with height 40 and offset 10 it is 3*40-10=110.
			scroller.startScroll((index - currentItem) * getItemHeight() - scrollingOffset, 0);
		} else {
			// The new item is shown at its rest position, so any partial shift is dropped.
			scrollingOffset = 0;
			currentItem = index;
			for (OnWheelChangedListener listener : changedListeners) {
				listener.onChanged(this, index);
			}
			invalidate();
		}
	}

	public void scrollToItem(int index, boolean animated) {
		setCurrentItem(index, animated);
	}

	/** Redraws after a data change; clearCaches also drops the item views made so far. */
	public void invalidateWheel(boolean clearCaches) {
		// With clearCaches the wheel starts over with no views and no shift; otherwise the current
		// views go to recycleItems with a default ItemRange, and buildItems adds what is missing
		// on the next draw.
		if (clearCaches) {
			recycler.clearAll();
			if (itemsLayout != null) {
				itemsLayout.removeAllViews();
			}
			scrollingOffset = 0;
		} else if (itemsLayout != null) {
			recycler.recycleItems(itemsLayout, firstItem, new ItemRange());
		}
		invalidate();
	}

	public void rebuildItems(boolean clearCaches) {
		invalidateWheel(clearCaches);
	}

	/** Moves the offset by delta pixels and makes the item that crosses the middle current. */
	static void doScroll(WheelView wheel, int delta) {
		// Worked case: height 40, currentItem 5, offset 0 and delta 70 give offset 70 and count 1.
		wheel.scrollingOffset += delta;
		int height = wheel.getItemHeight();
		// Counts whole items passed; Java division truncates toward zero, so a negative offset
		// gives a negative count.
		int count = wheel.scrollingOffset / height;
		int pos = wheel.currentItem - count;
		int itemCount = wheel.viewAdapter == null ? 0 : wheel.viewAdapter.getItemCount();
		// The remainder matters only past half an item: with height 40 a remainder of 25 counts,
		// while 20 is set to 0.
		int fix = wheel.scrollingOffset % height;
		if (Math.abs(fix) <= height / 2) {
			fix = 0;
		}
		// At either end pos is clamped and count becomes the items actually moved, so the excess
		// stays in the offset: currentItem 1, height 40 and offset 100 give count 1, pos 0 and an
		// offset of 60 left.
		if (pos < 0) {
			count = wheel.currentItem;
			pos = 0;
		} else if (pos >= itemCount) {
			count = wheel.currentItem - itemCount + 1;
			pos = itemCount - 1;
		} else if (pos > 0 && fix > 0) {
			pos--;
			count++;
		} else if (pos < itemCount - 1 && fix < 0) {
			pos++;
			count--;
		}
		// The offset is saved because setCurrentItem resets scrollingOffset to 0.
		int offset = wheel.scrollingOffset;
		if (pos != wheel.currentItem) {
			wheel.setCurrentItem(pos, false);
		} else {
			wheel.invalidate();
		}
		// Only the part not used by the item change is kept: 70 - 2*40 = -10 in the case above.
		wheel.scrollingOffset = offset - count * height;
	}

	private int getItemHeight() {
		// The height is read from the first child once one is measured; until then it is a fifth
		// of the view's height, at least 1, so the divisions in doScroll and buildItems never
		// divide by zero.
		if (itemHeight == 0 && itemsLayout != null && itemsLayout.getChildAt(0) != null) {
			itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
		}
		return itemHeight != 0 ? itemHeight : Math.max(getHeight() / VISIBLE_ITEMS, 1);
	}

	private boolean addItem(int index, boolean first) {
		// The false result stops buildItems' fill loops when there is nothing to show.
		if (viewAdapter == null || viewAdapter.getItemCount() == 0) {
			return false;
		}
		// Indexes outside the adapter, above the first item or below the last, get the adapter's
		// empty item, so the first and last items can still sit in the middle.
		View view = index >= 0 && index < viewAdapter.getItemCount()
				? viewAdapter.getItemView(index, recycler.pollInRangeView(), itemsLayout)
				: viewAdapter.getEmptyItem(recycler.pollOutOfRangeView(), itemsLayout);
		itemsLayout.addView(view, first ? 0 : itemsLayout.getChildCount());
		return true;
	}

	/** Makes item views for currentItem and those around it that the wheel's height shows. */
	private void buildItems(int width) {
		if (itemsLayout == null) {
			itemsLayout = new LinearLayout(getContext());
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
		}
		// With no children yet, five slots are centred on currentItem, e.g. currentItem 0 gives
		// indexes -2 to 2.
		int first = currentItem;
		int count = 1;
		if (itemsLayout.getChildCount() == 0) {
			count = VISIBLE_ITEMS;
			first -= VISIBLE_ITEMS / 2;
		} else {
			// Otherwise the range grows by one item on each side until it covers the view's
			// height.
			while (count * getItemHeight() < getHeight()) {
				first--;
				count += 2;
			}
			// The range then widens toward the direction of the shift so that items scrolled into
			// view exist, e.g. offset 50 and height 40 give empty 1, so first moves up 2 and count
			// grows by 2.
			int empty = scrollingOffset / getItemHeight();
			first -= empty + (scrollingOffset > 0 ? 1 : 0);
			count += Math.abs(empty) + (scrollingOffset != 0 ? 1 : 0);
		}
		// firstItem comes from recycleItems for the wanted range; if no children are left, it
		// restarts at first.
		firstItem = recycler.recycleItems(itemsLayout, firstItem, new ItemRange(first, count));
		if (itemsLayout.getChildCount() == 0) {
			firstItem = first;
		}
		// Views are prepended until firstItem reaches first, then appended until count views
		// exist; a false from addItem ends either loop.
		while (firstItem > first && addItem(firstItem - 1, true)) {
			firstItem--;
		}
		while (itemsLayout.getChildCount() < count && addItem(firstItem + itemsLayout.getChildCount(), false)) {
		}
		itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		// itemsLayout is never attached as a child, so it is measured here with an exact width and
		// unbounded height, laid out at its natural size, and drawn only through onDraw.
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Items are built first so that getItemHeight can read a measured child.
		buildItems(width);
		// The wheel wants five item heights; EXACTLY uses the given size and AT_MOST caps it.
		int height = Math.max(getItemHeight() * VISIBLE_ITEMS, getSuggestedMinimumHeight());
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (viewAdapter == null || viewAdapter.getItemCount() == 0) {
			return;
		}
		buildItems(getWidth());
		int height = getItemHeight();
		// Places currentItem's row in the middle: the rows above it times the height, plus half of
		// the item height minus the view height. For example currentItem 5, firstItem 3, height 40
		// and view height 200 give 80 - 80 = 0.
		int top = (currentItem - firstItem) * height + (height - getHeight()) / 2;
		canvas.save();
		canvas.clipRect(0, 0, getWidth(), getHeight());
		canvas.translate(0, -top + scrollingOffset);
		itemsLayout.draw(canvas);
		canvas.restore();
		float center = getHeight() / 2f;
		// Two lines mark the middle band, one item height tall.
		canvas.drawLine(0, center - height / 2f, getWidth(), center - height / 2f, linePaint);
		canvas.drawLine(0, center + height / 2f, getWidth(), center + height / 2f, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are still consumed when the wheel is disabled or has no adapter, so they don't
		// reach views beneath it.
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		// Once a drag moves, the parent is asked not to intercept, so a scrolling container
		// doesn't take over the vertical drag.
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return scroller.onTouchEvent(event);
	}
}
