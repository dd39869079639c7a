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
		if (model != null && model.getResultCode() == 100) {

			if (pageNo == 1 && model.getPage().getCouponList() == null) {
				LogHelper.logError("coupon", "result = null");
				activity.contentView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			} else {
				LogHelper.logError("coupon", "result != null");
				activity.contentView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				activity.loadingView.setVisibility(View.VISIBLE);

				// 根据tab不同更新总页数
				switch (activity.tabIndex) {
				case 0:

					if (pageNo == 1) {
						activity.coupons.clear();
						activity.unusedCoupons.clear();
						activity.loadingView.reset();
						activity.unusedTotalPages = model.getPage()
								.getTotalPages();
					}
					activity.unusedCoupons
							.addAll(model.getPage().getCouponList());
					activity.unusedPageNo = model.getPage().getPageNo();
					activity.coupons.addAll(model.getPage().getCouponList());
					activity.couponAdapter.setTab(0);
					activity.couponAdapter.notifyDataSetChanged();

					activity.unusedLastPageNo = pageNo;
					LogHelper.logError("coupon", "lastPageNoUnUsed="
							+ activity.unusedLastPageNo + "; totalPageNoUnUsed="
							+ activity.unusedTotalPages);

					// 判断是否已经是最后一页
					if (activity.unusedTotalPages == 0
							|| activity.unusedLastPageNo == activity.unusedTotalPages) {
						activity.listView.setPullLoadEnable(false);
					} else {
						activity.listView.setPullLoadEnable(true);
					}
					break;
				case 1:
					if (pageNo == 1) {
						activity.coupons.clear();
						activity.usedCoupons.clear();
						activity.loadingView.reset();
						activity.usedTotalPages = model.getPage()
								.getTotalPages();
					}
					activity.usedCoupons.addAll(model.getPage().getCouponList());
					activity.usedPageNo = model.getPage().getPageNo();
					activity.coupons.addAll(model.getPage().getCouponList());
					activity.couponAdapter.setTab(1);
					activity.couponAdapter.notifyDataSetChanged();

					activity.usedLastPageNo = pageNo;
					if (activity.usedTotalPages == 0
							|| activity.usedLastPageNo == activity.usedTotalPages) {
						activity.listView.setPullLoadEnable(false);
					} else {

						activity.listView.setPullLoadEnable(true);
					}
					break;
				case 2:
					if (pageNo == 1) {
						activity.coupons.clear();
						activity.expiredCoupons.clear();
						activity.loadingView.reset();
						activity.expiredTotalPages = model.getPage()
								.getTotalPages();
					}
					activity.expiredCoupons.addAll(model.getPage()
							.getCouponList());
					LogHelper
							.logError("coupon", "model.getPage().getCouponList()="
									+ model.getPage().getCouponList().size());
					activity.expiredPageNo = model.getPage().getPageNo();
					activity.coupons.addAll(model.getPage().getCouponList());
					activity.couponAdapter.setTab(2);
					activity.couponAdapter.notifyDataSetChanged();

					activity.expiredLastPageNo = pageNo;
					if (activity.expiredTotalPages == 0
							|| activity.expiredLastPageNo == activity.expiredTotalPages) {
						activity.listView.setPullLoadEnable(false);
					} else {

						activity.listView.setPullLoadEnable(true);
					}
					break;
				}
			}

		} else {
			activity.contentView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
