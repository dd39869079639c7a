/*
 * Applies one page of the insurance-order list reply to AllInsuranceOrderActivity, which owns
 * policies, currentPage, totalPages and the list views. A page-1 success replaces the list and is
 * written to the PolicySync cache; later pages are appended. On failure, only a page-1 request
 * falls back to the cached policies. Pull-to-load-more stays enabled unless totalPages is 0 or
 * currentPage equals totalPages.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.net.http.HttpError;
import com.netease.ntesci.cache.PolicySync;
import com.netease.ntesci.model.Policy;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.AllInsuranceOrderResponse;

import java.util.List;

class AllInsuranceOrderListener implements HttpServiceListener {

    final AllInsuranceOrderActivity activity;
    final PolicySync orderCache;
    final int pageIndex;
    final boolean refresh;

    AllInsuranceOrderListener(AllInsuranceOrderActivity allInsuranceOrderActivity, boolean r, int pI, PolicySync oc) {
        this.activity = allInsuranceOrderActivity;
        this.refresh = r;
        this.pageIndex = pI;
        this.orderCache = oc;
    }

    @Override
    public void onComplete(Object data, HttpError error) {
        handleResponse((AllInsuranceOrderResponse) data, error);
    }

    public void handleResponse(AllInsuranceOrderResponse response, HttpError error) {
        activity.hideProgress();
        // Only a refresh request makes the list visible again, whatever the outcome of the call.
        if (refresh)
            activity.listView.setVisibility(View.VISIBLE);
        if (response != null && response.getResultCode() == 100) {
            //获取第一页
            if (pageIndex == 1) {
                // An empty or missing first page closes the activity outright instead of showing
                // an empty list, and nothing is cached.
                if (response.getPage() == null || response.getPage().getResult() == null || response.getPage().getResult().size() == 0) {
                    activity.finish();
                    return;
                }
                //保存当前页面
                orderCache.savePolicies(response.getPage().getResult());
                // Emptying the list before the append below makes page 1 replace existing entries
                // rather than add to them.
                activity.policies.removeAll(activity.policies);
                //设置刷新时间
                activity.refreshView.setRefreshTime();
                //记录总页数
                activity.totalPages = response.getPage().getTotalPages();

            }
            if (response.getPage().getResult() != null)
                activity.policies.addAll(response.getPage().getResult());
            activity.policyAdapter.notifyDataSetChanged();
            //记录当前的请求页码
            activity.currentPage = pageIndex;
            // Example: totalPages 3 with pageIndex 2 keeps loading enabled, pageIndex 3 disables
            // it, and totalPages 0 disables it for any page.
            activity.listView.setPullLoadEnable(activity.totalPages == 0 || activity.currentPage == activity.totalPages ? false : true);
        } else {
            // A failed later page leaves the list and the page counters exactly as they were.
            if (pageIndex == 1) {
                activity.policies.removeAll(activity.policies);
                activity.refreshView.setRefreshTime();
                // Cached data is treated as one page, so with currentPage also 1, loading more is
                // disabled after the fallback.
                activity.totalPages = 1;
                List<Policy> cachePolicies = orderCache.loadPolicies();
                if (cachePolicies != null)
                    activity.policies.addAll(cachePolicies);
                activity.policyAdapter.notifyDataSetChanged();
                activity.currentPage = 1;
                activity.listView.setPullLoadEnable(activity.totalPages == 0 || activity.currentPage == activity.totalPages ? false : true);
            }
        }
    }
}
