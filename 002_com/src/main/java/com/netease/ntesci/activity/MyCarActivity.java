/*
 * Lists the user's cars and opens CarAddActivity from either add button or from the title
 * subtitle. Cars are fetched through CarInfoService using the user id and the stored car-update
 * value, with a progress message shown, and CarListListener receives the result. The fetch runs
 * once from initData, and again on resume only when the preferences ask for a refresh or the login
 * info is marked as edited.
 */
package com.netease.ntesci.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.adapter.CarInfoAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.CarInfoService;

import java.util.ArrayList;
import java.util.List;

public class MyCarActivity extends BaseActivity implements View.OnClickListener {

	ListView carListView;
	CarInfoAdapter carAdapter;
	Context context;
	Button addCarButton;
	RelativeLayout emptyView;
 	private Button emptyAddButton;

	/**
	 * Starts empty; its size is compared with the limit of 10 before the subtitle opens the add
	 * screen.
	 */
	List<CarInfo> carList = new ArrayList<CarInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_car);
		initViews(this.getResources().getString(R.string.my_car_title));
		showSubtitle(this.getResources().getString(R.string.my_car_content));
		initViews();
		initListeners();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both conditions are checked on every resume, including the one right after onCreate,
		// which has already loaded once.
		if (AppPreferences.getInstance().shouldRefreshMyCar()
				|| LoginInfo.getInstance().isEdit()) {
			loadCars();
		}
	}

	private void loadCars() {
		showProgress(this.getString(R.string.loading_action_msg));
		CarInfoService.getInstance().fetchCarInfo(
				LoginInfo.getInstance().getUserid(),
				AppPreferences.getInstance().getCarUpdate(),
				new CarListListener(this));
	}

	protected void initViews() {
		carListView = (ListView) this.findViewById(R.id.activity_mycar_car_list);
		emptyView = (RelativeLayout) this.findViewById(R.id.empty_layout);
		addCarButton = (Button) super.findViewById(R.id.activity_shop_add_btn);
		emptyAddButton = (Button) super.findViewById(R.id.empty_add_btn);
	}

	protected void initListeners() {
		carListView.setOnItemClickListener(new CarItemClickListener(this));
		addCarButton.setOnClickListener(this);
		emptyAddButton.setOnClickListener(this);
		// subtitleView is the view filled by showSubtitle in onCreate.
		subtitleView.setOnClickListener(this);
	}

	protected void initData() {
		context = MyCarActivity.this;

		loadCars();

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			// Both add buttons open CarAddActivity directly without checking the car count,
			// passing true for "extra_from_my_car" and 1 for "type_back".
			case R.id.activity_shop_add_btn:
			case R.id.empty_add_btn:
				intent = new Intent(MyCarActivity.this,
						CarAddActivity.class);
				intent.putExtra("extra_from_my_car", true);
				intent.putExtra("type_back", 1);
				startActivity(intent);
				break;
			case R.id.title_subtitle:
			case R.id.subtitleView:
				
				// Example: with 10 cars, 10 >= 10 shows the car_max_size toast and returns; with 9
				// cars, the add screen opens with the same extras as the buttons.
				if (carList.size() >= 10) {
					StringUtils.showToast(context, R.string.car_max_size);//只能添加十辆车
					return;
				}
				
				intent = new Intent(MyCarActivity.this,
						CarAddActivity.class);
				intent.putExtra("extra_from_my_car", true);
				intent.putExtra("type_back", 1);
				startActivity(intent);
				break;
		}
	}
}
