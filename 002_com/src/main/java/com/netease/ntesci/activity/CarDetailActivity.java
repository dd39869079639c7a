/*
 * Shows and edits one car: licence number, brand and model, registration city, first registration
 * date, frame and engine numbers, two phone numbers and the default flag, and it can also delete
 * the car. The car comes from the intent, either as a serialized CarInfo or as brand, line and
 * model names with a vehicle id. Setup always runs loadCarInfo, findViews, bindListeners and
 * initData in that order, both on create and on a new intent. initData starts the city list fetch,
 * and onCitiesLoaded fills the province and city data behind the two-wheel city dialog. Save
 * checks the fields in collectFormData and sends them to EditCarService; delete goes to
 * CarDeleteService.
 */
package com.netease.ntesci.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.cache.CityManager;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.City;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.CarDeleteService;
import com.netease.ntesci.service.CityListService;
import com.netease.ntesci.service.EditCarService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.CustomCarDetailItem;
import com.netease.ntesci.view.DateSelectListener;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.netease.ntesci.view.WheelDatePicker;
import com.netease.ntesci.wheelview.CityWheelAdapter;
import com.netease.ntesci.wheelview.OnWheelChangedListener;
import com.netease.ntesci.wheelview.OnWheelScrollListener;
import com.netease.ntesci.wheelview.WheelView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CarDetailActivity extends BaseActivity implements
		View.OnClickListener, DateSelectListener,
		OnWheelChangedListener, OnWheelScrollListener{
	private ImageView moreButton;
	private CarInfo carInfo;
	private LinearLayout defaultLayout;

	private EditText frameNoEdit,engineNoEdit,tel4sEdit,tel4GarageEdit;
	private Button submitButton;
	private ImageView carImage,defaultCheck;
	private String displayName;
	private TextView licenseNoText;
	private CustomCarDetailItem brandItem, cityItem, dateItem;
	/**
	 * A null value means not default and "1" means default. It is read from the existing car,
	 * toggled in onClick and sent as isDefault.
	 */
	private String defaultFlag;
	private boolean fromViolation;
	/**
	 * Taken from the "allEnable" extra, with true as the default; when it is false, onClick
	 * ignores every click.
	 */
	private boolean isAllEnabled;

	private TextView cancelButton, deleteButton;

	private Dialog cityDialog;
	private TextView cityDialogTitle,cityCancelButton, cityOkButton;
	private WheelView provinceWheel, cityWheel;
	/**
	 * provinces holds the level-1 entries, and citiesByProvince maps each province code to its
	 * child entries. cities is the list shown by the right wheel; it is always refilled in place
	 * because the wheel adapter was built on this object.
	 */
	private final List<City> provinces = new ArrayList<City>();
    private final List<City> cities = new ArrayList<City>();
    private final Map<String, List<City>> citiesByProvince = new HashMap<String, List<City>>();

	private Dialog registerDateDialog;


	private BaseDialog optionDialog;
	/**
	 * Set only for a new car; collectFormData sends it and copies it into carInfo.
	 */
	private String localVehicleId;

    /**
     * Stays null until the user confirms a city in the dialog, and only then is cityCode sent.
     */
    private String selectedCityCode = null;

	private boolean isNewCar = false;

	/**
	 * collectFormData sets this just before returning null: 1 means a bad frame number, 2 a bad
	 * engine number and 3 a bad phone number. onClick turns the code into a toast.
	 */
	private int validationError = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before any view is set up; onClick checks it on every click.
		isAllEnabled = getIntent().getBooleanExtra("allEnable", true);
		setContentView(R.layout.activity_carparickulars);
		initViews(getResources().getString(R.string.det_title));
		this.showRightIcon(getResources().getDrawable(R.drawable.vi_icon));
		this.showSubtitle(getResources().getString(R.string.det_del_car));

		// Must run before findViews, because initDateDialog reads carInfo.getFirstRegisterDate().
		loadCarInfo();

		findViews();
		bindListeners();
		initData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes the calls below read the new extras; all dialogs are then rebuilt and
		// all listeners bound again.
		setIntent(intent);
		loadCarInfo();

		findViews();
		bindListeners();
		initData();

	}

	/**
	 * 加载车辆信息，区分新车和旧车
	 */
	private void loadCarInfo() {
		LogHelper.logError("CarDetail","getInfo");
		// An existing car arrives as a serialized CarInfo, and its isDefault value becomes the
		// starting defaultFlag.
		if (getIntent().getExtras().getSerializable("intent_extra_car_info") != null) {
			carInfo = (CarInfo) getIntent().getExtras().getSerializable("intent_extra_car_info");
			defaultFlag = carInfo.getIsDefault();
			isNewCar = false;
		}else{
			String brand = getIntent().getStringExtra("intent_extra_car_brand_name");
			String family = getIntent().getStringExtra("intent_extra_car_line_name");
			String model = getIntent().getStringExtra("intent_extra_car_model_name");

			// Missing names become empty strings so "null" never shows up. For example, brand "A",
			// a null family and model "X" give "A  X", with two spaces.
			if (brand == null) {
				brand = "";
			}
			if (family == null) {
				family = "";
			}
			if (model == null) {
				model = "";
			}

			displayName =  brand + " " + family + " " + model;
			localVehicleId = getIntent().getExtras().getString("intent_extra_car_vehicle_id");
			isNewCar = true;
		}
	}

	protected void findViews() {
		licenseNoText = (TextView) findViewById(R.id.tv_car_num_det);
		brandItem = (CustomCarDetailItem) findViewById(R.id.car_info_select);
		cityItem = (CustomCarDetailItem) findViewById(R.id.car_info_city);
		dateItem = (CustomCarDetailItem) findViewById(R.id.car_info_date);
		frameNoEdit = (EditText) findViewById(R.id.car_info_shitel);
		engineNoEdit = (EditText) findViewById(R.id.car_info_botel);
		tel4sEdit = (EditText) findViewById(R.id.car_info_ssjl);
		tel4GarageEdit = (EditText) findViewById(R.id.car_info_bbjl);
		carImage = (ImageView) findViewById(R.id.car_image);
		submitButton = (Button) findViewById(R.id.save_car);
		moreButton = (ImageView) findViewById(R.id.iv_shengpain);
		defaultCheck = (ImageView) findViewById(R.id.iv_sel_default);
		defaultLayout = (LinearLayout) findViewById(R.id.ll_picker_default);

		initCityDialog();
		initDateDialog();
	}

	private void initCityDialog() {
		// The left wheel lists provinces and the right wheel lists the cities of the chosen
		// province; OK and Cancel are handled in onClick.
		cityDialog = new DialogBuilder(this)
		.setDirection(DialogOrientation.HORIZONAL)
		.setGravity(Gravity.CENTER).build();
		cityDialog.setContentView(R.layout.dialog_two_wheel_option);

		cityCancelButton = (TextView) cityDialog
				.findViewById(R.id.w_option_cancel);
		cityOkButton = (TextView) cityDialog
				.findViewById(R.id.w_option_ok);
		provinceWheel = (WheelView) cityDialog
				.findViewById(R.id.w_option_left);
		cityWheel = (WheelView) cityDialog
				.findViewById(R.id.w_option_right);

		cityDialogTitle = (TextView) cityDialog
				.findViewById(R.id.tv_wvdialog_title);
		cityDialogTitle.setText(getResources().getString(R.string.det_car_registered));

	}

	private void initDateDialog() {
		// If the current year is Y, the earliest selectable day is the last day of December in
		// year Y - 25. The picker starts on the car's stored first registration date.
		int year = DateUtil.getCurrentYear() - 25;
		int month = 12;
		int day = DateUtil.getDaysInMonth(year, month);
		registerDateDialog = new WheelDatePicker(this).setMinDate(year, month, day)
				.setDateListener(this).setDateString(carInfo.getFirstRegisterDate())
				.create(getResources().getString(R.string.date_selectorlicensetime));
	}

	protected void bindListeners() {
		submitButton.setOnClickListener(this);
		subtitleView.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		// When the car is already default at setup time, the toggle gets no listeners, so it
		// cannot be switched off here; otherwise both the check image and its row toggle the flag.
		if(defaultFlag != null){
			defaultCheck.setOnClickListener(null);
			defaultLayout.setOnClickListener(null);
		}else{
			defaultCheck.setOnClickListener(this);
			defaultLayout.setOnClickListener(this);
		}

		brandItem.setOnClickListener(this);
		cityItem.setOnClickListener(this);
		dateItem.setOnClickListener(this);
		cityCancelButton.setOnClickListener(this);
		cityOkButton.setOnClickListener(this);

		// Only the province wheel is watched, because the end of its scroll is what refills the
		// city wheel.
		provinceWheel.addScrollingListener(this);
	}

	protected void initData() {
		fromViolation = getIntent().getBooleanExtra("extra_from_violation", false);
		// When opened from the violation flow, the delete entry points in the title bar are
		// hidden.
		if(fromViolation){
			subtitleView.setVisibility(View.GONE);
			moreButton.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(carInfo.getWhiteImgUrl())){
			ImageLoader.getInstance().displayImage(carInfo.getWhiteImgUrl(), carImage, imageOption);
		}

		licenseNoText.setText(carInfo.getLicenseNo());

		if(isNewCar){
			brandItem.setSubText(displayName);
		}else{
			// An incomplete vehicle ("1") shows a fill-in hint instead of the brand text, and a
			// tap on the brand row then opens the car editor instead of brand selection.
			if(!TextUtils.isEmpty(carInfo.getIncompleteVehicle()) && carInfo.getIncompleteVehicle().equals("1")){
				brandItem.setSubHintText(R.string.fill_car_info);
			}else{
				brandItem.setSubText(carInfo.getBrand() + " " + carInfo.getSerie() + " " + carInfo.getVehicleModelName());
			}
		}
		cityItem.setSubText(carInfo.getCityName());
		dateItem.setSubText(carInfo.getFirstRegisterDate());
		// Only non-empty stored values are put into the edit fields, so empty ones keep their
		// hints.
		if(!carInfo.getVehicleFrameNo().equals("")){
			frameNoEdit.setText(carInfo.getVehicleFrameNo());
		}
		if(!carInfo.getEngineNo().equals("")){
			engineNoEdit.setText(carInfo.getEngineNo());
		}
		if(!carInfo.getTel4s().equals("")){
			tel4sEdit.setText(carInfo.getTel4s());
		}

		if(!carInfo.getTel4Garage().equals("")){
			tel4GarageEdit.setText(carInfo.getTel4Garage());
		}

		if(defaultFlag != null){
			defaultCheck.setBackgroundResource(R.drawable.bg_car_list_checked);
		}else{
			defaultCheck.setBackgroundResource(R.drawable.bg_car_list_unchecked);
		}

		// loadCities is called on every setup pass, including after a new intent.
		loadCities();
		initOptionDialog();
		// The soft keyboard stays hidden when the screen opens, even though it has edit fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	private void initOptionDialog() {
		optionDialog = new DialogBuilder(this).setGravity(Gravity.CENTER)
				.setDirection(DialogOrientation.HORIZONAL).build();
		optionDialog.setContentView(R.layout.dialog_car_option);
		cancelButton = (TextView) optionDialog
				.findViewById(R.id.tv_car_cancel_delete);
		deleteButton = (TextView) optionDialog
				.findViewById(R.id.tv_car_delete);

		cancelButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	/**
	 * Field initializers run before onCreate, so this is ready when initData loads the car image;
	 * the car drawable appears while loading, for an empty URL and on failure.
	 */
	private final DisplayImageOptions imageOption = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true).showImageForEmptyUri(R.drawable.car).showImageOnFail(R.drawable.car)
			.showImageOnLoading(R.drawable.car).build();

	@Override
	public void onClick(View v) {

		if(isAllEnabled){
			switch (v.getId()) {
				// The more icon and both subtitle ids all open the delete confirmation.
				case R.id.iv_shengpain:
				case R.id.tv_title_bar_subtitle:
				case R.id.subtitleView:
					// 删除车辆
					optionDialog.show();
					break;
				case R.id.tv_car_delete:
					//删除车
					optionDialog.dismiss();
					showProgress(getResources().getString(R.string.deleting_car));
					// The delete request uses the logged-in user id and the car id, and a progress
					// dialog is shown until its callback runs.
					CarDeleteService.getInstance().deleteCar(LoginInfo.getInstance().getUserid(),
							carInfo.getCarId(),new CarDetailSaveCallback(this));
					break;
				case R.id.tv_car_cancel_delete:
					//取消删除车
					optionDialog.dismiss();
					break;
				case R.id.ll_picker_default:
				case R.id.iv_sel_default:
					if(defaultFlag != null){
						defaultFlag = null;
						defaultCheck.setBackgroundResource(R.drawable.bg_car_list_unchecked);
					}else{
						defaultFlag = "1";
						defaultCheck.setBackgroundResource(R.drawable.bg_car_list_checked);
					}
					break;
				case R.id.car_info_select:
					// The "from_car_detail_pc" value is stored by CarBrandSelectActivity as its
					// fromSource.
					if(!TextUtils.isEmpty(carInfo.getIncompleteVehicle()) && carInfo.getIncompleteVehicle().equals("1")){
						StringUtils.openCarEdit(carInfo.getCarId(),this, "from_car_detail_pc");
					}else{
						Intent intent = new Intent(CarDetailActivity.this, CarBrandSelectActivity.class);
		                intent.putExtra("intent_extra_car_brand_select_from", "from_car_detail_pc");
		                startActivity(intent);
					}
	                break;
				case R.id.car_info_city:
					// Without loaded city data the dialog would have empty wheels, so a toast is
					// shown instead.
					if(provinces.isEmpty() || citiesByProvince.isEmpty()){
						StringUtils.showToast(this, R.string.citylist_fetchfailed);
						break;
					}
					// Moves the wheels to the city currently shown before the dialog opens.
					selectCurrentCity();
					cityDialog.show();
					break;
				case R.id.w_option_cancel:
					cityDialog.dismiss();
					break;
				case R.id.w_option_ok:
					// The bounds check covers a wheel index past the current city list. Only a
					// confirmed choice changes the shown city and selectedCityCode.
					if(cityWheel.getCurrentItem() < cities.size()  && cities.get(cityWheel.getCurrentItem()) != null){
						cityItem.setSubText(cities.get(cityWheel.getCurrentItem()).getCityName());
						selectedCityCode = cities.get(cityWheel.getCurrentItem()).getCityCode();
					}
					cityDialog.dismiss();
					break;
				case R.id.car_info_date:
					registerDateDialog.show();
					break;
				case R.id.save_car:
					// A null result means validation failed, and validationError selects which
					// toast to show.
					Map<String, Object> data = collectFormData();
					if (data != null) {
						showProgress(getResources().getString(R.string.saving_car));
						EditCarService.getInstance().editCar(LoginInfo
							.getInstance().getUserid(), data, new EditCarCallback(this));
					}else{
						if (this.validationError == 1) {
							//车架号格式不对
							showErrorToastRes(R.string.generate_shehao_toast);
							}
						else if (this.validationError == 2) {
							// 发动机号格式不对
							showErrorToastRes(R.string.generate_carxing_toast);
							}
						else if (this.validationError == 3) {
							// 车辆市话格式不对
							showErrorToastRes(R.string.generate_carteltip_toast);
							}
						}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Looks through each province's cities for a name equal to the shown city. On a match it
	 * refills the city wheel with that province and selects both wheels. break leaves only the
	 * inner loop, so later provinces are still scanned, and a later match with the same name takes
	 * over the wheels. With no match the wheels stay as they were.
	 */
	private void selectCurrentCity() {
		for (City p : provinces) {
			for(City c : citiesByProvince.get(p.getCityCode())){
				if(c.getCityName().equals(cityItem.getSubText())){
					cities.removeAll(cities);
					cities.addAll(
							citiesByProvince.get(p.getCityCode()));
					cityWheel.invalidateWheel(true);
					provinceWheel.setCurrentItem(provinces.indexOf(p));
					cityWheel.setCurrentItem(cities.indexOf(c));
					break;
				}
			}
		}
	}

	/**
	 * Builds the request map, checking fields in a fixed order: frame, engine, 4S phone, then
	 * garage phone. The first failure sets validationError and returns null. carInfo is updated
	 * only after every check passes, except cityCode, which is copied into carInfo before the
	 * checks run.
	 */
	private Map<String, Object> collectFormData() {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("carId", carInfo.getCarId());

		if (selectedCityCode != null) {
			params.put("cityCode", selectedCityCode);
			carInfo.setCityCode(selectedCityCode);
		}
		params.put("localVehicleId", localVehicleId);
		params.put("firstRegisterDate", dateItem.getSubText());

		String vehicleFrameNo = this.frameNoEdit.getEditableText().toString();
		// An empty frame number passes and is sent as an empty string; a non-empty one must fully
		// match the car_num string resource.
		if (vehicleFrameNo.length() != 0
				&&
				!Pattern.matches(getResources().getString(R.string.car_num), vehicleFrameNo)) {
			this.validationError = 1;
			return null;
		} else {
			params.put("vehicleFrameNo", this.frameNoEdit.getEditableText().toString());
		}
		String engineNo = this.engineNoEdit.getEditableText().toString();
		// Same rule as the frame number, checked against the car_model string resource.
		if (engineNo.length() != 0
				&&
				!Pattern.matches(getResources().getString(R.string.car_model), engineNo)) {
			this.validationError = 2;
			return null;
		} else {
			params.put("engineNo", this.engineNoEdit.getEditableText().toString());
		}
		String tel4s = this.tel4sEdit.getEditableText().toString();
		// A non-empty phone must be 7 to 20 characters long, both ends included. For example, 6
		// characters gives error 3, and 7 or 20 pass.
		if (tel4s.length() != 0
				&&
				(tel4s.length() < 7 || tel4s.length() > 20)
				) {
			this.validationError = 3;
			return null;
		} else {
			params.put("tel4s", this.tel4sEdit.getEditableText().toString());
		}
		String tel4Garage = this.tel4GarageEdit.getEditableText().toString();
		if (tel4Garage.length() != 0
				&&
				(tel4Garage.length() < 7 || tel4Garage.length() > 20)) {
			this.validationError = 3;
			return null;
		} else {
			params.put("tel4Garage", this.tel4GarageEdit.getEditableText().toString());
		}
		params.put("isDefault", defaultFlag);

		carInfo.setLocalVehicleId(localVehicleId);
		carInfo.setFirstRegisterDate(dateItem.getEtSubText());
		carInfo.setVehicleFrameNo(this.frameNoEdit.getEditableText().toString());
		carInfo.setEngineNo(this.engineNoEdit.getEditableText().toString());
		carInfo.setTel4s(this.tel4sEdit.getEditableText().toString());
		carInfo.setTel4Garage(this.tel4GarageEdit.getEditableText().toString());
		carInfo.setIsDefault(defaultFlag);

		return params;
	}

	private void loadCities(){

		// Old data is cleared only when both the map and the province list are filled, so a repeat
		// load does not append duplicate provinces.
		if (!citiesByProvince.isEmpty() && !provinces.isEmpty()) {
			citiesByProvince.clear();
			provinces.clear();
			cities.clear();
		}

		CityManager cityMgr = CityManager.getInstance(this);

		showProgress(getString(R.string.loading));
		// The callback gets this activity and the CityManager; a progress dialog is shown while
		// the fetch runs.
		CityListService.getInstance().fetchCityList(new CarDetailCityCallback(this,cityMgr));
	}

	void onCitiesLoaded(List<City> citiesData){
		// For each level-1 entry, every entry whose parent matches its code, ignoring case,
		// becomes its city, so the pass makes one full scan per province. Null or empty data
		// leaves all lists empty, and the city row then shows a toast.
		if (citiesData != null && !citiesData.isEmpty()) {
			for (City c : citiesData) {
				if (c.getLevel() == 1) {
					provinces.add(c);
					String pCode = c.getCityCode();
					List<City> pCities = new ArrayList<City>();
					for (City city : citiesData) {
						if (city.getParent() != null && city.getParent().equalsIgnoreCase(pCode)) {
							pCities.add(city);
						}
					}
					citiesByProvince.put(pCode, pCities);
				}
			}
			// Provinces are sorted before the right wheel is seeded, so the starting cities belong
			// to the first province in sorted order.
			Collections.sort(this.provinces, new CityNameComparator(this));
			cities.addAll(citiesByProvince.get(provinces.get(0).getCityCode()));
			provinceWheel.setViewAdapter(new CityWheelAdapter<City>(
					this, this.provinces));
			cityWheel.setViewAdapter(new CityWheelAdapter<City>(
					this, this.cities));
			cityWheel.setCurrentItem(0, true);
		}
	}

	@Override
	public void onScrollingStarted(WheelView wheel) { }

	@Override
	public void onScrollingFinished(WheelView wheel) {
		int wheelId = wheel.getId();
		switch (wheelId) {
			// When the province wheel stops, the city list is refilled from the selected province
			// and the city wheel goes back to its first item; stops on other wheels change
			// nothing.
			case R.id.w_option_left:
				cities.removeAll(cities);
				cities.addAll(
						citiesByProvince.get(provinces.get(
								wheel.getCurrentItem()).getCityCode()));
				cityWheel.invalidateWheel(true);
				cityWheel.setCurrentItem(0, true);
				break;
			default:
				break;
		}
	}

	@Override
	public void onChanged(WheelView wheel, int newValue) { }

	@Override
	public void onDateSelected(int year, int month, int day) {
		// Month and day are zero-padded to two digits, so month 3 and day 7 become 03 and 07 in
		// year-month-day form.
		dateItem.setSubText(String.format("%d-%02d-%02d", year, month, day));
	}
}
