/*
 * Handles one page of the coupon list for GasCardCouponActivity. The activity keeps three tabs,
 * each with its own cached list (tabCoupons0-2), total page count, last requested page and server
 * page number. The page is filed under the tab selected when the response arrives, and
 * currentCoupons, the list behind couponAdapter, mirrors that tab. Page 1 restarts the tab's cache
 * and total, later pages append, and pull-to-load turns off once the last page is in.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.GasCardGiftResponse;
import com.netease.ntesci.util.LogHelper;

class CouponPageListener implements BaseService.HttpServiceListener {

	CouponPageListener(GasCardCouponActivity gascardcouponactivity, int pageNo) {
		activity = gascardcouponactivity;
		this.pageNo = pageNo;
	}

	final GasCardCouponActivity activity;
	final int pageNo;

	@Override
	public void onComplete(Object obj, HttpError httpError) {
		handleCouponResponse((GasCardGiftResponse) obj, httpError);
	}

	public void handleCouponResponse(GasCardGiftResponse model,
			HttpError httpError) {
		activity.hideProgress();
		// A null model or any result code other than 100 falls through to the empty layout.
		if (model != null && model.getResultCode() == 100) {

			// An empty first page means there are no coupons, so the tab bar gives way to the
			// empty view. An empty later page only stops further loading.
			if (pageNo == 1 && model.getPage().getCouponList() == null) {
				LogHelper.logError("coupon", "result = null");
				activity.tabContainer.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			} else if (model.getPage().getCouponList() == null) {
				LogHelper.logError("coupon", "result = null");
				activity.listView.setPullLoadEnable(false);
			} else {
				LogHelper.logError("coupon", "result != null");
				activity.tabContainer.setVisibility(View.VISIBLE);
				activity.emptyLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				activity.refreshView.setVisibility(View.VISIBLE);

				// 根据tab不同更新总页数
				switch (activity.currentTab) {
				case 0:

					// Page 1 is a fresh load or refresh, so both lists are cleared to keep stale
					// rows out, and the total is taken only from this page.
					if (pageNo == 1) {
						activity.currentCoupons.clear();
						activity.tabCoupons0.clear();
						activity.refreshView.reset();
						activity.total0 = model.getPage()
								.getTotalPages();
					}
					activity.tabCoupons0
							.addAll(model.getPage().getCouponList());
					activity.page0 = model.getPage().getPageNo();
					activity.currentCoupons.addAll(model.getPage().getCouponList());
					activity.couponAdapter.setMode(0);
					activity.couponAdapter.notifyDataSetChanged();

					// count0 is the page number that was requested, while page0 is the one the
					// server reported.
					activity.count0 = pageNo;
					LogHelper.logError("coupon", "lastPageNoUnUsed="
							+ activity.count0 + "; totalPageNoUnUsed="
							+ activity.total0);

					// 判断是否已经是最后一页
					if (activity.total0 == 0
							|| activity.count0 == activity.total0) {
						activity.listView.setPullLoadEnable(false);
					} else {
						activity.listView.setPullLoadEnable(true);
					}
					break;
				case 1:
					if (pageNo == 1) {
						activity.currentCoupons.clear();
						activity.tabCoupons1.clear();
						activity.refreshView.reset();
						activity.total1 = model.getPage()
								.getTotalPages();
					}
					activity.tabCoupons1.addAll(model.getPage().getCouponList());
					activity.page1 = model.getPage().getPageNo();
					activity.currentCoupons.addAll(model.getPage().getCouponList());
					activity.couponAdapter.setMode(1);
					activity.couponAdapter.notifyDataSetChanged();

					activity.count1 = pageNo;
					if (activity.total1 == 0
							|| activity.count1 == activity.total1) {
						activity.listView.setPullLoadEnable(false);
					} else {

						activity.listView.setPullLoadEnable(true);
					}
					break;
				case 2:
					if (pageNo == 1) {
						activity.currentCoupons.clear();
						activity.tabCoupons2.clear();
						activity.refreshView.reset();
						activity.total2 = model.getPage()
								.getTotalPages();
					}
					activity.tabCoupons2.addAll(model.getPage()
							.getCouponList());
					LogHelper
							.logError("coupon", "model.getPage().getCouponList()="
									+ model.getPage().getCouponList().size());
					activity.page2 = model.getPage().getPageNo();
					activity.currentCoupons.addAll(model.getPage().getCouponList());
					activity.couponAdapter.setMode(2);
					activity.couponAdapter.notifyDataSetChanged();

					activity.count2 = pageNo;
					if (activity.total2 == 0
							|| activity.count2 == activity.total2) {
						activity.listView.setPullLoadEnable(false);
					} else {

						activity.listView.setPullLoadEnable(true);
					}
					break;
				}
			}

		} else {
			activity.tabContainer.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
	}
}
