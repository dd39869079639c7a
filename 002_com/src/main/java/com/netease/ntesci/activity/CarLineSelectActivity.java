/*
 * Lists the car lines of one brand, taking the brand id from the intent, and opens model selection
 * for the line the user taps. Each resume starts a CarLinesService fetch unless one is already
 * running, and pause cancels it along with any task of the manual query dialog. flattenResponse
 * turns a grouped response into a flat list tagged with brand data. refreshList loads such a list
 * into the adapter and scrolls to the first line of the requested brand.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.netease.ntesci.R;
import com.netease.ntesci.adapter.CarLineAdapter;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.CarLine;
import com.netease.ntesci.model.NewFamilyResult;
import com.netease.ntesci.service.CarLinesService;
import com.netease.ntesci.service.response.CarLinesResponse;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.VerificationDialog;
import com.netease.ntesci.view.stickylistheaders.ExpandableStickyListHeadersListView;
import com.netease.tech.analysis.MobileAnalysis;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CarLineSelectActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	private CarLineAdapter adapter;
	private ExpandableStickyListHeadersListView listView;
	private VerificationDialog manualQuery;

	/**
	 * Id of the pending fetch; loadCarLines uses it to skip a duplicate request and cancelSearch
	 * uses it to cancel on pause.
	 */
	private long searchTaskId;

    List<CarLine> carLines;



    WeakHashMap<View, Integer> viewPositions = new WeakHashMap<View, Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_model_select);
		initViews(getResources().getString(R.string.manual_query_select_carline));
		showSubtitle(getResources().getString(R.string.price));

		findViews();
		bindListeners();
		initData();
	}

	protected void findViews(){
		listView = (ExpandableStickyListHeadersListView) findViewById(R.id.pinnedheadersectionlistview);
		listView.setDividerHeight(0);
        listView.setAnimExecutor(new CarLineSelectStickyListener(this));
	}
	
	protected void bindListeners(){
		listView.setOnItemClickListener(this);
		subtitleView.setOnClickListener(this);
	}
	
	protected void initData(){
		adapter = new CarLineAdapter(this);
		listView.setAdapter(adapter);
		manualQuery=new VerificationDialog(this);
	}

	private void loadCarLines(String brandId) {
		if (CarLinesService.getInstance().isTaskRunning(searchTaskId)) {
			return;
		}else {
			showProgress(getString(R.string.loading));
			// The request carries the stored car-line update time and the brand id, and the
			// callback also gets the brand id for the later scroll.
			searchTaskId = CarLinesService.getInstance().fetchCarLines(
					AppPreferences.getInstance2().getCarLineUpdateTime(),
					brandId,
					new CarLinesCallback(this,brandId));
		}
	}

	/**
	 * The adapter gets the data and rebuilds its sections before the selection is set, so the
	 * chosen row index matches the new list.
	 */
	final void refreshList(List<CarLine> families,String id) {
		adapter.setCarLines(families);
		adapter.refreshSections();
		listView.setSelection(findBrandIndex(families,id));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long currentId) {
		// The tapped position indexes the adapter's list directly, and the brand name is passed
		// along from this activity's own intent.
		IntentNavigator.openCarModelSelect(this, getIntent().getStringExtra("intent_extra_car_brand_name"),
				(CarLine) adapter.getCarLines().get(position));
	}

	private void cancelSearch() {
		if (CarLinesService.getInstance().isTaskRunning(searchTaskId)) {
			CarLinesService.getInstance().cancelTaskWithId(searchTaskId);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		cancelSearch();
		// The manual query dialog may have a task of its own, so it is cancelled here as well.
		manualQuery.cancelTask();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogHelper.logDebug("brandid",getIntent().getStringExtra("intent_extra_car_brand_id")+"");
		loadCarLines(getIntent().getStringExtra("intent_extra_car_brand_id"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_title_bar_subtitle:
			case R.id.subtitleView:
				// The analytics event is posted before the manual query dialog is shown.
				MobileAnalysis.getInstance().post("SelectVehicleFamilyPage_QueryManually_Clicked",null);
				manualQuery.show();
				break;
			default:
				break;
		}
		
	}

    /**
     * Each family takes the brand id, name and logo of the result group that holds it, and the
     * original order is kept. For example, groups b1 with two lines and b2 with one line give [b1,
     * b1, b2].
     */
    List<CarLine> flattenResponse(CarLinesResponse resp) {
        List<CarLine> flattened = new ArrayList<CarLine>();
        for (NewFamilyResult r : resp.getResults()) {
            for (CarLine family : r.getFamilyList()) {
                family.setBrandId(r.getBrandId());
                family.setBrandName(r.getBrandName());
                family.setLogoUrl(r.getLogoUrl());
                flattened.add(family);
            }
        }
        return flattened;
    }
    /**
     * Returns the index of the first line whose brand id equals id. For example, with [b1, b1,
     * b2], the id b2 gives 2.
     */
    public int findBrandIndex(List<CarLine> families,String id){
        int i = 0;
        for(i=0;i<families.size();i++){
            if(families.get(i).getBrandId().equals(id)){
                return i;
            }
        }
        // brand not in the list: fall back to the top
        return 0;
    }
}
