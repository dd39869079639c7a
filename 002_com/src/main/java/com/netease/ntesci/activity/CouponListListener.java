/*
 * Applies one page of a coupon list reply to the coupon screen. The tab that is current when the
 * reply arrives decides which list takes the coupons: 0 fills allCoupons, 1 fills unusedCoupons, 2
 * fills expiredCoupons. Each page is also added to displayedCoupons, which all tabs share. A first
 * page clears both lists and records the total page count; later pages append to them.
 * Pull-to-load stays on only while more pages remain.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CouponInfoResponse;
import com.netease.ntesci.util.LogHelper;

class CouponListListener implements HttpServiceListener{
	
	final CouponActivity activity;
	/**
	 * Page number of the request this listener answers; 1 is the first page, and the value is also
	 * stored as the count of pages loaded.
	 */
	final int pageType;
	
	CouponListListener(CouponActivity activity, int pageType){
		this.activity = activity;
		this.pageType = pageType;
	}
	
	@Override
	public void onComplete(Object request, HttpError error){
		handleCouponInfoResponse((CouponInfoResponse)request, error);
		
	}
	
	public void handleCouponInfoResponse(CouponInfoResponse request, HttpError error) {
		activity.hideProgress();
		
		// A failed or missing reply shows the empty layout on any page, not only the first, and
		// resets the refreshable view.
		if (request == null || request.getResultCode() != 100){
			activity.contentLayout.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.refreshableView.reset();
			return;
		}
		
		// A null list is treated as empty only on the first page; on later pages the coupons
		// already shown are kept and nothing is added.
		if (pageType != 1 && request.getPage().getCouponList() == null){
			activity.listView.setPullLoadEnable(false);
			return;
		}
		// A first page with no list means the user has no coupons in this tab, so the empty layout
		// is shown instead of the list.
		if (pageType == 1 && request.getPage().getCouponList() == null){
			LogHelper.logError("coupon", "result = null");		
			activity.contentLayout.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
            return;
            
        }else{
        	LogHelper.logError("coupon", "result != null");
        	activity.contentLayout.setVisibility(View.VISIBLE);
    		activity.emptyLayout.setVisibility(View.GONE);
    		
    		activity.listView.setVisibility(View.VISIBLE);
            activity.refreshableView.setVisibility(View.VISIBLE);
         
            // Uses the activity's current tab at reply time, not at request time, so switching
            // tabs mid-request files the page under the new tab.
            switch (activity.currentTab){
			case 1:
				//第一页，将listview的元素清空
				if (pageType == 1){
					activity.displayedCoupons.clear();
	        		activity.unusedCoupons.clear();
	        		activity.refreshableView.reset();
					activity.totalCount1 = request.getPage().getTotalPages();
				}
				
				activity.unusedCoupons.addAll(request.getPage().getCouponList());
                activity.page1 = request.getPage().getPageNo();
                activity.displayedCoupons.addAll(request.getPage().getCouponList());
            	activity.couponAdapter.setCouponType(1);
            	activity.couponAdapter.notifyDataSetChanged();
            	
            	activity.loadedCount1 = pageType;
            	// Loading is turned off when the server reports no pages or the last page is
            	// reached; for example, with 3 total pages it stays on after page 2 and turns off
            	// after page 3.
            	activity.listView.setPullLoadEnable(activity.totalCount1 == 0 || activity.loadedCount1 == activity.totalCount1 ? false : true);
    	        
				break;
			case 0:
				//第一页，将listview的元素清空
				if (pageType == 1){
					activity.displayedCoupons.clear();
					activity.allCoupons.clear();
					activity.refreshableView.reset();
					activity.totalCount0 = request.getPage().getTotalPages();
				}
				
				activity.allCoupons.addAll(request.getPage().getCouponList());
                activity.page0 = request.getPage().getPageNo();
                // Adding to both the tab list and displayedCoupons keeps them equal for this tab,
                // as long as the shared list was cleared on page 1.
                activity.displayedCoupons.addAll(request.getPage().getCouponList());
            	activity.couponAdapter.setCouponType(0);
            	activity.couponAdapter.notifyDataSetChanged();
            	
            	activity.loadedCount0 = pageType;
            	LogHelper.logError("coupon", "lastPageNoUnUsed=" + activity.loadedCount0 + "; totalPageNoUnUsed=" + activity.totalCount0);
            	activity.listView.setPullLoadEnable(activity.totalCount0 == 0 || activity.loadedCount0 == activity.totalCount0 ? false : true);
            	
            	
				break;
			case 2:
				//第一页，将listview的元素清空
				if (pageType == 1){
					activity.displayedCoupons.clear();
					activity.expiredCoupons.clear();
					activity.refreshableView.reset();
					activity.totalCount2 = request.getPage().getTotalPages();
				}
				
				activity.expiredCoupons.addAll(request.getPage().getCouponList());
				LogHelper.logError("coupon", "model.getPage().getCouponList()=" + request.getPage().getCouponList().size());
                activity.page2 = request.getPage().getPageNo();
                activity.displayedCoupons.addAll(request.getPage().getCouponList());
            	activity.couponAdapter.setCouponType(2);
            	activity.couponAdapter.notifyDataSetChanged();
            	
            	activity.loadedCount2 = pageType;
            	activity.listView.setPullLoadEnable(activity.totalCount2 == 0 ||activity.loadedCount2 == activity.totalCount2 ? false : true);
            	
			default:
				break;
			}
        }	
	}
}
