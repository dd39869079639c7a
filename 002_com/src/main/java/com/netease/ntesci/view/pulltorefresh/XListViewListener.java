package com.netease.ntesci.view.pulltorefresh;

/**
 * Callbacks of XListView: a pull-down at the top of the list and a request for the next page.
 */
public interface XListViewListener {
	public void onRefresh();

	public void onLoadMore();
}
