/*
 * Shows car brands as a lettered, sectioned list with a letter side bar, plus a separate hot-brand
 * list handed to the same adapter. Each time the activity resumes it requests both lists from the
 * brand services, and it cancels them on pause. The package-private onBrandsLoaded and
 * updateBrandList are where brand results enter: onBrandsLoaded refills and sorts sortModels in
 * place and asks the adapter to rebuild its sections. Touching a letter goes through onSelected
 * and getPositionForSection to scroll the list. initData must have created sortModels and the
 * adapter before any results arrive.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.adapter.CarBrandAdapter;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.CarBrandManager;
import com.netease.ntesci.cache.HotBrandManager;
import com.netease.ntesci.model.CarBrand;
import com.netease.ntesci.model.CarBrandSelectSortModel;
import com.netease.ntesci.model.SortModel.PinyinComparator;
import com.netease.ntesci.service.CarBrandService;
import com.netease.ntesci.service.CarBrandsService;
import com.netease.ntesci.view.IntSelectListener;
import com.netease.ntesci.view.SideBar;
import com.netease.ntesci.view.stickylistheaders.ExpandableStickyListHeadersListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public class CarBrandSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener,IntSelectListener{
	CarBrandAdapter adapter;
	private List<CarBrandSelectSortModel> sortModels;
	private List<CarBrand> carBrands;
	private List<CarBrand> brandList;
	private SideBar sideBar;
	private LinearLayout manualLayout;
	ExpandableStickyListHeadersListView listView;

	/**
	 * Ids returned by the two fetch calls; loadBrands uses them to skip a second request while one
	 * is pending, and cancelTasks uses them on pause.
	 */
	long brandTaskId, brandListTaskId;

    WeakHashMap<View, Integer> viewPositions = new WeakHashMap<View, Integer>();

	/**
	 * Static, so it is shared by every instance; initData overwrites it from the intent extra and
	 * falls back to "from_car_add_activity" when the extra is missing or empty.
	 */
	public static String fromSource = "from_car_add_activity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carbrand_select);
		initViews(getResources().getString(R.string.manual_query_select_carbrand));
		findViews();
		bindListeners();

		initData();
	}

	protected void findViews(){
		sideBar=(SideBar) findViewById(R.id.sp_select);
		sideBar.setTextColor(getResources().getColor(R.color.weizhang_search));
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		listView = (ExpandableStickyListHeadersListView) findViewById(R.id.brand_list);
		listView.setDividerHeight(0);

        listView.setAnimExecutor(new CarBrandSelectStickyListener(this));

		manualLayout=(LinearLayout) findViewById(R.id.ll_manual);
	}

	protected void bindListeners(){
		sideBar.setOnTouchingLetterChangedListener( this);
		listView.setOnItemClickListener(this);
		manualLayout.setOnClickListener(new CarBrandScrollToTopClickListener(this));
	}

	protected void initData(){
		// A caller such as CarDetailActivity passes "from_car_detail_pc" under this key.
		fromSource = getIntent().getStringExtra("intent_extra_car_brand_select_from");
		if(TextUtils.isEmpty(fromSource)){
			fromSource = "from_car_add_activity";
		}
		// The side bar gets the 26 letters A to Z plus a trailing blank entry, 27 items in all.
		sideBar.setSideBaritem(new String[] {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z", " "});
		sortModels=new ArrayList<CarBrandSelectSortModel>();
		// sortModels is created first and passed to the adapter; onBrandsLoaded later empties and
		// refills this same list object rather than assigning a new one.
		adapter=new CarBrandAdapter(this, sortModels);
		listView.setAdapter(adapter);
	}

	private void loadBrands() {
		CarBrandManager carBrandMger=CarBrandManager.getInstance(this);
		HotBrandManager carBrandListMger=HotBrandManager.getInstance(this);
		// If either request is still running, nothing is sent again, so repeated resumes do not
		// stack duplicate loads or progress dialogs.
		if (CarBrandsService.getInstance().isTaskRunning(brandTaskId)
				|| CarBrandsService.getInstance().isTaskRunning(brandListTaskId)) {
			return;
		}else {
			showProgress(getString(R.string.loading));
			// Each request carries its own stored update time from AppPreferences: one for the
			// full brand list and one for the hot brands.
			brandTaskId = CarBrandsService.getInstance().fetchCarBrands(
					AppPreferences.getInstance2().getCarBrandUpdateTime(),
					new CarBrandListCallback(this,carBrandMger));
			brandListTaskId = CarBrandService.getInstance().getCarBrands(
					AppPreferences.getInstance2().getHotBrandUpdateTime(),
					new CarBrandListRefreshCallback(this,carBrandListMger));
		}
	}

	void onBrandsLoaded(List<CarBrand> brands) {
		// Clearing in place keeps the list object the adapter was given.
		sortModels.removeAll(sortModels);

		carBrands=brands;
		buildSortModels();
		// Sorting happens after every model is built, and rebuildSections runs last so the section
		// headers match the final order.
		Collections.sort(sortModels, new PinyinComparator());
		adapter.rebuildSections();
	}

	void updateBrandList(List<CarBrand> brands) {
		brandList=brands;
		adapter.setHotBrands(brandList);

	}

	/**
	 * Copies name, picture URL, id and letter from each CarBrand; when carBrands is null nothing
	 * is added and the list stays empty.
	 */
	private void buildSortModels() {
		if (null != carBrands) {
			for (int i = 0; i < carBrands.size(); i++) {
				CarBrandSelectSortModel sortModel = new CarBrandSelectSortModel();

				sortModel.setName(carBrands.get(i).getName());
				sortModel.setPicUrl(carBrands.get(i).getPicUrl());
				sortModel.setBrandId(carBrands.get(i).getBrandId());
				sortModel.setSectionName(carBrands.get(i).getLetter());
				sortModels.add(sortModel);
			}
		}
	}

	@Override
	public void onSelected(int section) {
		// A result of -1 means no brand falls in the touched section, and the list is left where
		// it is.
		int position = getPositionForSection(section);
		if(position != -1){
			listView.setSelection(position);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	 /**
	  * Section 0 always maps to the top row. Otherwise the first model whose getSectionIndex()
	  * equals the section gives index i, and i + 1 is returned. For example, a match at index 3
	  * selects row 4. With no match the method returns -1.
	  */
	 public int getPositionForSection(int section) {
		 if (section != 0){
			 for (int i = 0; i < sortModels.size(); i++) {
				 if (section == sortModels.get(i).getSectionIndex()) {
					 return i + 1;
				 }
			 }
			 return -1;
		 }
		 return 0;
	 }

	private void cancelTasks() {
		if (CarBrandsService.getInstance().isTaskRunning(brandTaskId)) {
			CarBrandsService.getInstance().cancelTaskWithId(brandTaskId);
		}
		if (CarBrandsService.getInstance().isTaskRunning(brandListTaskId)) {
			CarBrandsService.getInstance().cancelTaskWithId(brandListTaskId);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling here pairs with the reload in onResume, so every visit to the screen starts a
		// fresh load.
		cancelTasks();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadBrands();
	}
}
