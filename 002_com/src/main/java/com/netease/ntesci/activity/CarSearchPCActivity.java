/*
 * Adds a manual query entry to the car search result screen while reusing the parent's list
 * building. The superclass onCreate calls the overridden setupViews and loadResults, so the
 * subtitle listener and the VerificationDialog exist before this onCreate sets the title and
 * subtitle. Each tap on the subtitle logs an analytics event and opens the dialog.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;

import com.netease.ntesci.R;
import com.netease.ntesci.view.VerificationDialog;
import com.netease.tech.analysis.MobileAnalysis;

public class CarSearchPCActivity extends CarSearchResultActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(getString(R.string.title_activity_car_line_select));
        showSubtitle(getResources().getString(R.string.not_sure_model));
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // This runs inside the parent's onCreate, after its list view is set up.
        subtitleView.setOnClickListener(this);
    }

    private VerificationDialog queryDialog;

    @Override
    protected void loadResults() {
        super.loadResults();
        // The dialog is created inside the parent's onCreate sequence, so it exists before any
        // click reaches it or onPause cancels its task.
        queryDialog = new VerificationDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        queryDialog.cancelTask();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tip:
            case R.id.subtitleView:
                MobileAnalysis.getInstance().post("SelectVehicleFamilyPage_QueryManually_Clicked", null);
                queryDialog.show();
                break;
            default:
                break;
        }
    }

}
