/*
 * Registration upload screen. It shows the captured photo in the list's header and footer, loads
 * the user's cars into the list and, when the subtitle is tapped, uploads the photo with the
 * selected car's details. Each add-car entry point sets the registration flag on LoginInfo before
 * opening CarAddActivity. onResume then reloads the car list once when that flag is set and clears
 * it. selectedIndex is static, so the chosen car index is shared outside the instance and reset to
 * 0 in initData.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.adapter.CarAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.CarInfoService;
import com.netease.ntesci.service.UploadHelper;
import com.netease.ntesci.util.LogHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册流程上传界面
 * 
 */

public class RegistrationActivity extends BaseActivity implements
		View.OnClickListener {

	private View headerView;

	private View footerView;

	private Button footerButton;

	private LinearLayout footerAddLayout;

	private LinearLayout headerAddLayout;

	private ImageView headerImage;

	private ImageView footerImage;

	private String imageUrl;

	private String licenseId;

	private UploadHelper registrationService;

	ListView carList;

	RelativeLayout headerLayout;

	CarAdapter carAdapter;

	List<CarInfo> carInfos = new ArrayList<CarInfo>();

	/**
	 * Static, so it outlives any single activity; initData resets it to 0 and onClick reads it to
	 * pick the car.
	 */
	public static int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_registration);
		initViews(getString(R.string.registration_active_title));
		showSubtitle(getResources().getString(
				R.string.registration_active_cannot_find));
		initViews();
		setListeners();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared right after the reload so later resumes do not fetch the car list
		// again.
		if (LoginInfo.getInstance().isRegistration()) {
			loadCarInfos();
			LoginInfo.getInstance().setRegistration(false);
		}
	}

	protected void initViews() {
		carList = (ListView) findViewById(R.id.recent_deal_list);
		// Inflated without a parent; they become the list's header and footer in initData.
		headerView = LayoutInflater.from(this).inflate(R.layout.registration_header, null);
		footerView = LayoutInflater.from(this).inflate(R.layout.registration_button, null);
		
		footerAddLayout = (LinearLayout) footerView.findViewById(R.id.cell_select);
		footerButton = (Button) footerView.findViewById(R.id.button_next);
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		headerAddLayout = (LinearLayout) findViewById(R.id.header_cell_select);
		headerImage = (ImageView) headerView.findViewById(R.id.preview_img);
		footerImage = (ImageView) findViewById(R.id.preview_img);
	}

	protected void setListeners() {
		footerAddLayout.setOnClickListener(this);
		footerButton.setOnClickListener(this);
		headerAddLayout.setOnClickListener(this);
		subtitleView.setOnClickListener(this);

	}

	protected void initData() {
		imageUrl = getIntent().getExtras().getString("imageUrl");
		licenseId = getIntent().getExtras().getString("licenseId");
		registrationService = new UploadHelper();
		// On older platform versions ListView needs header and footer views added before
		// setAdapter, so they are added before the car list is loaded.
		carList.addHeaderView(headerView);
		carList.addFooterView(footerView);
		ImageLoader.getInstance().displayImage("file://" + imageUrl,
				headerImage);
		ImageLoader.getInstance().displayImage("file://" + imageUrl,
				footerImage);
		loadCarInfos();
		selectedIndex = 0;
	}

	private void loadCarInfos() {
		// Results are delivered to CarListLoadListener, which is given this activity.
		CarInfoService.getInstance().fetchCarInfo(LoginInfo.getInstance().getUserid(),
				AppPreferences.getInstance().getCarUpdate(),
				new CarListLoadListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_car_brand_select:
			Intent intent0 = new Intent(this, CarBrandSelectActivity.class);
			intent0.putExtra("intent_extra_car_brand_select_from",
					"from_registration_activity");
			startActivity(intent0);
			break;
		case R.id.subtitleView:
			// An upload needs at least one car; with none, only a toast is shown.
			if (carInfos.size() == 0) {
				Toast.makeText(this, getString(R.string.register_no_car_info),
						Toast.LENGTH_SHORT).show();
			} else {
				// selectedIndex must lie within carInfos, which is why it is reset to 0 when the
				// screen starts.
				CarInfo carInfo = carInfos.get(selectedIndex);
				LogHelper.logError("registration", "SELECT_CAR=" + selectedIndex+";licenseno="+carInfo.getLicenseNo());
				// A null series or model name becomes "" so the text does not read "null". For
				// example, brand "X", model null and series "S" give "X  S".
				String serie = carInfo.getSerie() == null ? "" : carInfo
						.getSerie();
				String vehicleModelName = carInfo.getVehicleModelName() == null ? ""
						: carInfo.getVehicleModelName();
				String licenseNo = carInfo.getLicenseNo();
				String licenseInfo2 = carInfo.getBrand() + " " + vehicleModelName
						+ " " + serie;

				RequestParams params = new RequestParams();
				params.put("licenseInfo1", licenseNo);
				params.put("licenseInfo2", licenseInfo2);
				// 0 is the same code PreviewCameraImgActivity uses for registration.
				params.put("licenseType", 0);
				// licenseId is omitted when null, which is what the preview screen passes when it
				// had none.
				if (licenseId != null) {
					params.put("licenseId", licenseId);
				}
				
				Map<String, Object> files = new HashMap<String, Object>();
				files.put("path", imageUrl);

				showProgress(getString(R.string.compensation_enquiry_uploading));
				registrationService.uploadLicense(new RegistrationUploadCallback(
						this), params, files);
			}
			break;

		// All three add-car controls share one handler.
		case R.id.header_cell_select:
		case R.id.cell_select:
		case R.id.button_next:
			Intent intent = new Intent(this, CarAddActivity.class);
			intent.putExtra("type_back", 1);
			// Set before leaving so that onResume reloads the list when the user comes back.
			LoginInfo.getInstance().setRegistration(true);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
