package com.netease.ntesci.view.stickylistheaders;

/**
 * Handed to ExpandableStickyListHeadersListView.setAnimExecutor by each screen; it declares no
 * callbacks.
 */
public interface StickyHeaderAdapterListener {
}
