package com.netease.ntesci.view.pulltorefresh;

/**
 * Called when a RefreshableView is pulled past its header, or started in code.
 */
public interface RefreshableViewListener {
	public void onRefresh(RefreshableView view);
}
