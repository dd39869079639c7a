/*
 * Loads pages of orders into MyOrderActivity's list. An empty first page swaps in the empty layout
 * and go-home button. Any other successful page shows the list, clears it first on page 1, appends
 * results and sets pull-to-load. A failed reply only resets the refresh view.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.OrderInfoResponse;

class OrderListListener implements BaseService.HttpServiceListener
{
  final MyOrderActivity activity;
  final int pageIndex;

  OrderListListener(MyOrderActivity activity, int pageIndex)
  {
	this.activity=activity;
    this.pageIndex=pageIndex;
  }

  @Override
  public void onComplete(Object result, HttpError error)
  {
    handleResponse((OrderInfoResponse)result, error);
  }

  public void handleResponse(OrderInfoResponse response, HttpError error)
  {
    boolean isMore=true;
    activity.hideProgress();
    if ((response != null) && (response.getResultCode() == 100))
    {
      // Only page 1 with null results counts as empty; a later page with null results keeps the
      // list visible.
      if ((this.pageIndex == 1) && (response.getPage().getResult() == null))
      {
        activity.orderListView.setVisibility(View.GONE);
        activity.refreshableView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.goHomeButton.setVisibility(View.VISIBLE);
      }
      else
      {
        activity.emptyLayout.setVisibility(View.GONE);
        activity.orderListView.setVisibility(View.VISIBLE);
        activity.refreshableView.setVisibility(View.VISIBLE);
        if (this.pageIndex == 1)
        {
          activity.orders.removeAll(activity.orders);
          activity.refreshableView.reset();
          // pageSize receives the total page count, not a per-page size.
          activity.pageSize = response.getPage().getTotalPages();
        }
        activity.currentPage = response.getPage().getPageNo();
        // A null result on a later page adds nothing.
        if (response.getPage().getResult() != null)
          activity.orders.addAll(response.getPage().getResult());
        activity.orderAdapter.notifyDataSetChanged();
        activity.pageCount = this.pageIndex;
        // pageCount holds the page index just loaded; with 4 total pages, page 4 disables
        // pull-load, and a total of 0 disables it on page 1.
        if ((activity.pageSize == 0) || (activity.pageCount == activity.pageSize))
          isMore = false;
        activity.orderListView.setPullLoadEnable(isMore);
      }
    }
    else
      activity.refreshableView.reset();
  }
}
