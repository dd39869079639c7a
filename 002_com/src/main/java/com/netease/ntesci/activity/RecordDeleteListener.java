/*
 * Handles the reply to deleting one gas card record at a given list position. On success it marks
 * LoginInfo as edited and removes the entry from the displayed records list. It also removes the
 * entry from the backing list of the current tab, and the same order id from the other backing
 * list. It then refreshes the adapter. Any other reply shows a delete failure toast.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.BaseResponse;

class RecordDeleteListener implements BaseService.HttpServiceListener {
            final GasCardRecordActivity activity;
            /**
             * Index into the displayed list, also used as the index into the current tab's backing
             * list; RecordPageListener appends both lists in the same order.
             */
            final int position;
            RecordDeleteListener(GasCardRecordActivity activity, int position) {
                this.activity = activity;
                this.position = position;
            }

            @Override
            public void onComplete(Object o, HttpError httpError) {
                BaseResponse response = (BaseResponse) o;
                handleDeleteResponse(response, httpError);
            }

            public void handleDeleteResponse(BaseResponse response, HttpError httpError) {
                activity.hideProgress();
                if (response != null && response.getResultCode() == 100) {
                    LoginInfo.getInstance().setEdit(true);
                    // Each removal by position is guarded by a size check, so a position past the
                    // end of a list is skipped instead of throwing.
                    if (activity.records.size() > position) {
                        activity.records.remove(position);
                    }
                    // On the all tab (-1), entries with the same order id are dropped from
                    // payedRecords before the all entry itself is removed, because the id is read
                    // from allRecords.get(position).
                    if (activity.currentType == -1 && activity.allRecords.size() > position) {
                        if (activity.payedRecords != null && activity.payedRecords.size() > 0) {
                            for (int i = 0; i < activity.payedRecords.size(); i++) {
                                if (activity.payedRecords.get(i).getOrderId().equals(activity.allRecords.get(position).getOrderId())) {
                                    activity.payedRecords.remove(i);
                                }
                            }
                        }
                        activity.allRecords.remove(position);
                    } else if (activity.currentType == 2 && activity.payedRecords.size() > position) {
                        if (activity.allRecords != null && activity.allRecords.size() > 0) {
                            for (int i = 0; i < activity.allRecords.size(); i++) {
                                if (activity.allRecords.get(i).getOrderId().equals(activity.payedRecords.get(position).getOrderId())) {
                                    activity.allRecords.remove(i);
                                }
                            }
                        }
                        activity.payedRecords.remove(position);
                    }
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.showErrorToastRes(R.string.delete_fail);
                }
            }
        }
