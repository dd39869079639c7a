/*
 * Shows one vehicle's details from a VehicleInfo serialized into the intent under
 * "intent_extra_vehicle_info". onCreate sets the layout and title and finds the views, then
 * bindVehicleInfo fills each row and hides any row whose value is empty. The car picture loads
 * through Universal Image Loader. onPause asks CarInfoService to cancel the task stored in taskId
 * if the service reports it still running.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.network.HashUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.VehicleInfo;

public class VehicleInfoActivity extends BaseActivity {
	private long taskId;
	private TextView licenseText, vehicleModelText, cityText, registerDateText,
			frameNoText, engineNoText;
	private LinearLayout modelLayout, cityLayout, registerDateLayout,
			frameNoLayout, engineNoLayout;
	private VehicleInfo vehicleInfo;
	private ImageView carImage;
	/**
	 * The same car drawable appears while loading, for an empty URI and on failure; loaded images
	 * are cached both in memory and on disk.
	 */
	private final DisplayImageOptions carImageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.backgroud_car_icon)
			.showImageOnFail(R.drawable.backgroud_car_icon)
			.showImageOnLoading(R.drawable.backgroud_car_icon).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehicle_info_layout);
		initViews(getResources().getString(R.string.vehicle_info_title));
		findViews();
		setupListeners();
		bindVehicleInfo();
	}

	protected void findViews() {
		licenseText = (TextView) findViewById(R.id.license_text);
		carImage = (ImageView) findViewById(R.id.vehicle_image);
		vehicleModelText = (TextView) findViewById(R.id.vehicle_model_text);
		cityText = (TextView) findViewById(R.id.city_text);
		registerDateText = (TextView) findViewById(R.id.register_date_text);
		frameNoText = (TextView) findViewById(R.id.frame_no_text);
		engineNoText = (TextView) findViewById(R.id.engine_no_text);
		modelLayout = (LinearLayout) findViewById(R.id.vehicle_model_layout);
		cityLayout = (LinearLayout) findViewById(R.id.city_layout);
		registerDateLayout = (LinearLayout) findViewById(R.id.register_date_layout);
		frameNoLayout = (LinearLayout) findViewById(R.id.frame_no_layout);
		engineNoLayout = (LinearLayout) findViewById(R.id.engine_no_layout);
	}

	protected void setupListeners() {

	}

	/**
	 * If the extras hold no VehicleInfo, nothing is filled and every row keeps its layout
	 * defaults.
	 */
	protected void bindVehicleInfo() {
		Bundle bundle = getIntent().getExtras();
		vehicleInfo = (VehicleInfo) bundle
				.getSerializable("intent_extra_vehicle_info");

		if (vehicleInfo != null) {
			licenseText
					.setText(emptyToBlank(vehicleInfo.getCarLicenseNo()));
			// The model text is built before the emptiness check and joins the parts with single
			// spaces, so a missing part leaves a gap: brand "A", empty series and model "C" give
			// "A  C". The row is hidden only when all three parts are empty.
			String vehicleModel = emptyToBlank(vehicleInfo.getBrandName())
					+ " " + emptyToBlank(vehicleInfo.getSerie()) + " "
					+ emptyToBlank(vehicleInfo.getVehicleModelName());
			if (HashUtil.isEmpty(vehicleInfo.getBrandName())
					&& HashUtil.isEmpty(vehicleInfo.getSerie())
					&& HashUtil.isEmpty(vehicleInfo.getVehicleModelName())) {
				modelLayout.setVisibility(View.GONE);
			} else {
				vehicleModelText.setText(vehicleModel);
			}
			if (HashUtil.isEmpty(vehicleInfo.getCityName())) {
				cityLayout.setVisibility(View.GONE);
			} else {
				cityText.setText(emptyToBlank(vehicleInfo.getCityName()));
			}
			if (HashUtil.isEmpty(vehicleInfo.getFirstRegisterDate())) {
				registerDateLayout.setVisibility(View.GONE);
			} else {
				registerDateText.setText(emptyToBlank(vehicleInfo
						.getFirstRegisterDate()));
			}
			if (HashUtil.isEmpty(vehicleInfo.getFrameNo())) {
				frameNoLayout.setVisibility(View.GONE);
			} else {
				frameNoText
						.setText(emptyToBlank(vehicleInfo.getFrameNo()));
			}
			if (HashUtil.isEmpty(vehicleInfo.getEngineNo())) {
				engineNoLayout.setVisibility(View.GONE);
			} else {
				engineNoText
						.setText(emptyToBlank(vehicleInfo.getEngineNo()));
			}
			// Uses TextUtils here rather than HashUtil; without a URL the image view keeps
			// whatever the layout gave it.
			if (!TextUtils.isEmpty(vehicleInfo.getCarImgUrl())) {
				ImageLoader.getInstance().displayImage(vehicleInfo.getCarImgUrl(),
						carImage, carImageOptions);
			}
		}

	}

	/**
	 * Returns "" for anything HashUtil.isEmpty reports as empty, and otherwise returns source
	 * unchanged.
	 */
	private String emptyToBlank(final String source) {
		return HashUtil.isEmpty(source) ? ""
				: source;
	}

	/**
	 * Asks the service to cancel only when it reports the task with this taskId as running.
	 */
	private void cancelPendingTask() {
		if (com.netease.ntesci.service.CarInfoService.getInstance()
				.isTaskRunning(taskId)) {
			com.netease.ntesci.service.CarInfoService.getInstance()
					.cancelTaskWithId(taskId);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		cancelPendingTask();
	}
}
