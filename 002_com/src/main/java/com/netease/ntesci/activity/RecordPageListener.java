/*
 * Handles one page of gas card records for the record screen. Progress is always hidden and the
 * pull refresh stopped. A successful reply with a page result shows the content and merges that
 * page into the current tab: -1 for all records, 2 for paid records. Each tab keeps its own
 * backing list, page number, total page count and last requested page. records is the single list
 * the adapter shows. Empty or failed replies switch to the empty layout.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.GasCardRecordResponse;
import com.netease.ntesci.util.LogHelper;

class RecordPageListener implements BaseService.HttpServiceListener {
    final GasCardRecordActivity activity;
    /**
     * Page number this request asked for; 1 means a fresh load that clears the earlier lists
     * before appending.
     */
    final int page;
    RecordPageListener(GasCardRecordActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onComplete(Object o, HttpError httpError) {
        GasCardRecordResponse response = (GasCardRecordResponse)o;
        handleRecordResponse(response, httpError);
    }

    public void handleRecordResponse(GasCardRecordResponse response, HttpError httpError) {
        activity.hideProgress();
        activity.refreshView.stopRefresh();
        if (response != null && response.getResultCode() == 100) {
           LogHelper.logError("getRecordInfo", "1");
            // Success alone is not enough: a missing page or result list falls to the empty view
            // below.
            if (response.getPage() != null && response.getPage().getResult() != null) {
                LogHelper.logError("getRecordInfo", "2");
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.refreshView.setVisibility(View.VISIBLE);
                // Any other currentType shows the content views but adds nothing to any list.
                switch (activity.currentType) {
                    // all records
                    case -1:
                        if (page == 1) {
                            activity.records.clear();
                            activity.allRecords.clear();
                            activity.refreshView.stopRefresh();
                            // The total page count is taken only from the reply for page 1 and
                            // kept for later pages.
                            activity.totalPageNoAll = response.getPage().getTotalPages();
                        }
                        activity.allRecords.addAll(response.getPage().getResult());
                        // allPageNo stores the page number the server reports, while lastPageNoAll
                        // stores the page requested; the load-more check uses the requested one.
                        activity.allPageNo = response.getPage().getPageNo();
                        activity.records.addAll(response.getPage().getResult());
                        // The adapter is given position 0 for the all tab and 1 for the paid tab.
                        activity.adapter.setSelectedPosition(0);
                        activity.adapter.notifyDataSetChanged();
                        activity.lastPageNoAll = page;
                        // Loading more stays on until the last requested page equals the total,
                        // and a total of 0 turns it off; with totalPageNoAll 3 it is on after page
                        // 2 and off after page 3.
                        activity.listView.setPullLoadEnable(!(activity.totalPageNoAll == 0 || activity.lastPageNoAll == activity.totalPageNoAll));
                        activity.listView.setVisibility(View.VISIBLE);
                        LogHelper.logError("getRecordInfo", "records.size=" + activity.records.size());
                        LogHelper.logError("getRecordInfo", "totalPageNoAll=" + activity.totalPageNoAll + ";lastPageNoAll=" + activity.lastPageNoAll);
                        break;
                    // payed records
                    case 2:
                        if (page == 1) {
                            activity.records.clear();
                            activity.payedRecords.clear();
                            activity.refreshView.stopRefresh();
                            activity.totalPageNoPayed = response.getPage().getTotalPages();
                        }
                        activity.payedRecords.addAll(response.getPage().getResult());
                        activity.payedPageNo = response.getPage().getPageNo();
                        activity.records.addAll(response.getPage().getResult());
                        activity.adapter.setSelectedPosition(1);
                        activity.adapter.notifyDataSetChanged();
                        activity.lastPageNoPayed = page;
                        // Same rule with the paid tab's counters: a total of 1 turns further
                        // loading off as soon as page 1 arrives.
                        activity.listView.setPullLoadEnable(!(activity.totalPageNoPayed == 0 || activity.lastPageNoPayed == activity.totalPageNoPayed));
                        activity.listView.setVisibility(View.VISIBLE);
                        LogHelper.logError("getRecordInfo", "totalPageNoPayed=" + activity.totalPageNoPayed + ";lastPageNoPayed=" + activity.lastPageNoPayed);
                        break;
                    default:
                        break;
                }
            } else {
                // A successful reply without page data shows the empty layout instead of the
                // content.
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.contentLayout.setVisibility(View.GONE);
            }
        } else {
            // Null or non-100 replies also show the empty layout; no toast is shown and httpError
            // is not read.
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
        }
    }
}
