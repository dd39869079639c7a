/*
 * Fills MessageActivity's list page by page. Page 1 clears the list, resets the refresh view and
 * takes the total page count. Each page with results appends them and decides whether pull-to-load
 * stays on.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.MessageResponse;

class MessageListListener implements BaseService.HttpServiceListener {
	final MessageActivity activity;
	final int pageIndex;

	MessageListListener(MessageActivity activity, int pageIndex) {
		this.activity=activity;
		this.pageIndex=pageIndex;
	}

	@Override
	public void onComplete(Object result, HttpError error) {
		handleResponse((MessageResponse) result, error);
	}

	public void handleResponse(MessageResponse response,
			HttpError error) {
		boolean isMore=true;
		if ((response != null)
				&& (response.getResultCode() == 100)) {
			if (pageIndex == 1) {
				// removeAll with the list itself empties it, and the adapter is notified before
				// new rows arrive.
				activity.messages.removeAll(activity.messages);
				activity.adapter.notifyDataSetChanged();
				activity.refreshableView.reset();
				activity.pageCount = response.getPage().getTotalPages();
			}
			if (response.getPage().getResult() != null) {
				activity.messages.addAll(response.getPage().getResult());
				activity.adapter.notifyDataSetChanged();
				activity.currentPage = response.getPage().getPageNo();
				// totalCount holds the last page index loaded; with pageCount 3, loading page 3
				// turns pull-load off, and pageCount 0 turns it off at once.
				activity.totalCount = pageIndex;
				if ((activity.pageCount == 0)
						|| (activity.totalCount == activity.pageCount))
					isMore = false;
				activity.listView.setPullLoadEnable(isMore);
			}
		} else {
			// On failure the refresh view is reset, so the pull gesture ends even though no data
			// arrived.
			activity.refreshableView.reset();
		}
	}
}
