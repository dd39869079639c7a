/*
 * Re-enables pull-to-refresh whenever the scroll state changes while the first visible item is at
 * position 0. It never disables refresh, and scroll progress is ignored.
 */
package com.netease.ntesci.activity;

import android.widget.AbsListView;

class ViolationScrollListener implements AbsListView.OnScrollListener {
    final ViolationActivity activity;

    ViolationScrollListener(ViolationActivity activity) {
        this.activity = activity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((activity.listView.getFirstVisiblePosition() == 0))
            activity.refreshView.setRefreshEnabled(true);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
