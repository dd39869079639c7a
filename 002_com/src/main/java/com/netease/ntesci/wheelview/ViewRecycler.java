/*
 * Pools views removed from a WheelView's layout so they can be reused. recycleItems strips the
 * children whose item index falls outside a range. Each removed view goes to one of two lazily
 * created lists, chosen by whether its index names a real adapter item on a non-cyclic wheel. The
 * poll methods hand views back in the order they were added.
 */
package com.netease.ntesci.wheelview;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class ViewRecycler {

	private List<View> inRangeViews;
	private List<View> outOfRangeViews;

	private WheelView wheelView;

	public ViewRecycler(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	/**
	 * 
	 * @param layout
	 * @param startIdx
	 *            代表第0个item在ViewGroup里的索引
	 * @param fragment
	 * @return 返回新的第0个item的索引
	 */
	public int recycleItems(LinearLayout layout, int startIdx, ItemRange fragment) {
		// index is the item index of child i. It advances for every child visited, but i advances
		// only when a child is kept, because a removal shifts the next child into slot i. Example:
		// startIdx 3, a range holding 4 and 5, and three children. Child 3 is removed and startIdx
		// becomes 4, then children 4 and 5 are kept.
		int index = startIdx;
		int i = 0;
		while (i < layout.getChildCount()) {
			if (fragment.contains(index)) {
				i++;
			} else {
				recycleView(layout.getChildAt(i), index);
				layout.removeViewAt(i);
				if (i == 0) {
					startIdx++;
				}
			}
			index++;
		}
		return startIdx;
	}

	public View pollInRangeView() {
		return pollFirst(inRangeViews);
	}

	public View pollOutOfRangeView() {
		return pollFirst(outOfRangeViews);
	}

	public void clearAll() {
		if (inRangeViews != null) {
			inRangeViews.clear();
		}

		if (outOfRangeViews != null) {
			outOfRangeViews.clear();
		}
	}

	private List<View> addToList(View view, List<View> list) {
		if (list == null) {
			list = new LinkedList<View>();
		}
		list.add(view);
		return list;
	}

	private void recycleView(View view, int index) {
		WheelViewAdapter adapter = wheelView.getViewAdapter();

		int count = adapter.getItemCount();
		// Only a non-cyclic wheel sends indexes outside 0..count-1 to the out-of-range pool. A
		// cyclic wheel puts every view in the in-range pool.
		if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
			outOfRangeViews = addToList(view, outOfRangeViews);
		} else {
			while (index < 0) {
				index += count;
			}

			index %= count;
			inRangeViews = addToList(view, inRangeViews);
		}
	}
	
	/**
	 * Returns null when the pool was never created or is empty.
	 */
	private View pollFirst(List<View> list) {
		View view = null;
		if(list != null && list.size() > 0) {
			view = list.get(0);
			list.remove(0);
		}
		return view;
	}
}
