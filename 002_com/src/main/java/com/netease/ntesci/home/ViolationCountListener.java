/*
 * Receives a violation-count response and makes the given count view visible when the count is
 * non-zero.
 */
package com.netease.ntesci.home;

import android.view.View;
import android.widget.TextView;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.ViolationCountResponse;

class ViolationCountListener implements BaseService.HttpServiceListener {
    final CarListAdapter owner;
    final TextView countView;

    ViolationCountListener(CarListAdapter owner, TextView countView) {
        this.owner = owner;
        this.countView = countView;
    }

    @Override
    public void onComplete(Object data, HttpError e) {
        updateCount((ViolationCountResponse) data, e);
    }

    public void updateCount(ViolationCountResponse resp, HttpError e) {
        // A null response or a zero count leaves the view as it was; this method never hides the
        // view or sets its text.
        if (resp != null && resp.getCount() != 0) {
            countView.setVisibility(View.VISIBLE);
        }
    }
}
