/*
 * Collects a delivery contact (name, mobile, province/city/area region and street address),
 * validates it and saves it as a Deliver through DeliverChangeService. The region is chosen in a
 * bottom dialog with three linked WheelViews, backed by displayedProvinces, displayedCities and
 * displayedAreas. loadRegionData fills those lists from two lookup maps it builds out of
 * CityInfoUtil data, one from province code to cities and one from city code to areas. Scrolling a
 * wheel only refills the wheels below it, and the chosen codes reach the provinceCode, cityCode
 * and areaCode fields only when the dialog's confirm button is pressed. Dialogs and the
 * CityInfoUtil are rebuilt in onResume, while onStop cancels running tasks and empties the
 * displayed lists and lookup maps.
 */
package com.netease.ntesci.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.network.HashUtil;
import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.model.City;
import com.netease.ntesci.model.Deliver;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.DeliverChangeService;
import com.netease.ntesci.util.CityInfoUtil;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.netease.ntesci.wheelview.CityWheelAdapter;
import com.netease.ntesci.wheelview.OnWheelChangedListener;
import com.netease.ntesci.wheelview.OnWheelScrollListener;
import com.netease.ntesci.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeliveryActivity extends com.netease.ntesci.app.BaseActivity  implements View.OnClickListener, View.OnFocusChangeListener, OnWheelChangedListener, OnWheelScrollListener {
	private LinearLayout provinceLayout;
	private LinearLayout cityLayout;
    private LinearLayout cityPickerLayout;
	private LinearLayout areaLayout;

	private EditText nameInput;
	private EditText mobileInput;
	private TextView regionText;
	private EditText addressInput;
	private TextView errorMessageView;
	private TextView errorOkView;
	private Dialog errorDialog;
	Deliver deliver;
	private Dialog regionDialog;
	String name, mobile;
	private String address;
	/**
	 * When false, a form that passes validation opens confirmDialog instead of saving. In this
	 * class only fillForm sets it, and only to true, when the loaded name is empty.
	 */
	private boolean addressConfirmed;
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView areaWheel;
	private TextView cityCancelView;
	private TextView cityOkView;
	private List<City> provinces = new ArrayList<City>();
	private List<City> cities = new ArrayList<City>();
	private List<City> areas = new ArrayList<City>();
	/**
	 * These lists feed the wheels. They are cleared and refilled in place, followed by
	 * rebuildItems on the affected wheel, whenever a selection above them changes.
	 */
	private final List<City> displayedCities = new ArrayList<City>();
	private final List<City> displayedProvinces = new ArrayList<City>();
	private List<City> displayedAreas = new ArrayList<City>();
	private BaseDialog confirmDialog;
	private TextView dialogTitleView;
	private TextView dialogCancelView;
	private TextView dialogConfirmView;
	/**
	 * The id returned by changeDeliver, kept so that onStop can cancel a save that is still
	 * running.
	 */
	private long saveTaskId;
	private long loadTaskId;
	/**
	 * Maps a province code to its cities, matching each city's parent code exactly. cityAreaMap
	 * matches an area's parent to the city code ignoring case.
	 */
	private final Map<String, List<City>> provinceCityMap = new HashMap<String, List<City>>();
	private final Map<String, List<City>> cityAreaMap = new HashMap<String, List<City>>();
	private CityInfoUtil cityDataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogHelper.logDebug("delivery", "delivery onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery);
		setTitleText(getResources().getString(R.string.delivery_info));
		showSubtitle(getResources().getString(R.string.finish));
		initViews();
		setListeners();
		initData();
	}

	protected void initViews() {
		provinceLayout = (LinearLayout) findViewById(R.id.linearLayout_provinceLayout);
		cityLayout = (LinearLayout) findViewById(R.id.linearLayout_cityLayout);
        cityPickerLayout = (LinearLayout) findViewById(R.id.linearLayout_cityLayout_ext);
		areaLayout = (LinearLayout) findViewById(R.id.linearLayout_areaLayout);
		regionText = (TextView) findViewById(R.id.textView_regionText);
		nameInput = (EditText) findViewById(R.id.editText_nameInput);
		mobileInput = (EditText) findViewById(R.id.editText_mobileInput);
		addressInput = (EditText) findViewById(R.id.editText_addressInput);
	}

	protected void setListeners() {
		provinceLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
        cityPickerLayout.setOnClickListener(this);
		subtitleView.setOnClickListener(this);
		nameInput.setOnFocusChangeListener(this);
		mobileInput.setOnFocusChangeListener(this);
		addressInput.setOnFocusChangeListener(this);
	}

	protected void initData() {
		// May be null when the caller passed no "deliver" extra.
		deliver = (Deliver) getIntent().getSerializableExtra("deliver");
		// Each hint is stored in its view's tag, so onFocusChange can clear it on focus and
		// restore it afterwards.
		nameInput.setTag(nameInput.getHint().toString());
		mobileInput.setTag(mobileInput.getHint().toString());
		addressInput.setTag(addressInput.getHint().toString());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Only the cityPickerLayout row opens the region dialog. The province, city and area rows
		// also get this listener but fall through to the default branch.
		case  R.id.linearLayout_cityLayout_ext:
                showRegionDialog();
                break;
		case R.id.button_subtitle:
		case R.id.subtitleView:
			submitDelivery();
			break;
		case R.id.button_confirmLeft:
			confirmDialog.dismiss();
			break;
		// The right-hand confirm button saves the values captured by the last submitDelivery,
		// together with the committed region codes, without validating again.
		case R.id.button_confirmRight:
			confirmDialog.dismiss();
			deliver = new Deliver();
			deliver.setName(name);
			deliver.setMobile(mobile);
			deliver.setProvince(provinceCode);
			deliver.setCity(cityCode);
			deliver.setArea(areaCode);
			deliver.setAddress(address);
			saveDeliver(deliver);
			break;
		case R.id.dialog_confirm_button:
			if (errorDialog != null) {
				errorDialog.dismiss();

			}
			break;
		case R.id.dialog_city_cancel:
			regionDialog.dismiss();
			break;
		// Copies the wheel positions into the region code and name fields and shows them as
		// "province city area". An empty city or area list leaves a null code and an empty name.
		// The dialog is dismissed whether or not anything was copied.
		case R.id.dialog_city_confirm:
            if (cityWheel.getCurrentItem() < displayedCities.size() && displayedCities.get(cityWheel.getCurrentItem()) != null) {
                provinceCode = displayedProvinces.get(
                        provinceWheel.getCurrentItem()).getCityCode();
                provinceName = displayedProvinces.get(provinceWheel.getCurrentItem())
                        .getCityName();
                if (displayedCities.size() != 0 && displayedCities.size() >= cityWheel.getCurrentItem()) {
                    cityCode = displayedCities.get(cityWheel.getCurrentItem()).getCityCode();
                    cityName = displayedCities.get(cityWheel.getCurrentItem()).getCityName();
                } else {
                    cityCode = null;
                    cityName = "";
                }
                if (displayedAreas.size() != 0 && displayedAreas.size() >= areaWheel.getCurrentItem()) {
                    areaCode = displayedAreas.get(areaWheel.getCurrentItem()).getCityCode();
                    areaName = displayedAreas.get(areaWheel.getCurrentItem()).getCityName();
				} else {
					areaCode = null;
					areaName = "";
				}
				regionText.setText(provinceName + " " + cityName + " " + areaName);

			}
			regionDialog.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * The checks run in order and stop at the first failure: name, mobile, region text, address,
	 * then address content through isValidName. Each failure puts its message into errorDialog.
	 * Once all pass, addressConfirmed decides between asking through confirmDialog and saving
	 * directly.
	 */
	private void submitDelivery() {
		name = nameInput.getText().toString();
		mobile = mobileInput.getText().toString();
		address = addressInput.getText().toString();
		if (HashUtil.isEmpty(name)) {
			errorMessageView.setText(R.string.delivery_need_name);
			if (errorDialog != null) {
				errorDialog.show();
			}
		} else if (HashUtil.isEmpty(mobile)) {
			errorMessageView.setText(R.string.delivery_need_mobile);
			if (errorDialog != null) {
				errorDialog.show();
			}
		} else if (HashUtil.isEmptyChars(regionText.getText())) {
			errorMessageView.setText(R.string.delivery_need_region);
			if (errorDialog != null) {
				errorDialog.show();
			}
		} else if (HashUtil.isEmpty(address)) {
			errorMessageView.setText(R.string.delivery_need_address);
			if (errorDialog != null) {
				errorDialog.show();
			}
		} else if (!isValidName(address)) {
			errorMessageView.setText(R.string.delivery_wrong_address);
			if (errorDialog != null) {
				errorDialog.show();
			}
		} else if (!addressConfirmed){
			if (confirmDialog != null) {
				confirmDialog.show();
			}
		} else {
			deliver = new Deliver();
			deliver.setName(name);
			deliver.setMobile(mobile);
			deliver.setProvince(provinceCode);
			deliver.setCity(cityCode);
			deliver.setArea(areaCode);
			deliver.setAddress(address);
			saveDeliver(deliver);
		}
	}
	/**
	 * Empty values leave their inputs untouched. The region text is filled only when all three
	 * codes are present, using cityDataManager to turn codes into names, so cityDataManager must
	 * exist before this runs.
	 */
	void fillForm(Deliver deliver) {
		if (deliver != null) {

			name = deliver.getName();
			mobile = deliver.getMobile();
			address = deliver.getAddress();
			provinceCode = deliver.getProvince();
			cityCode = deliver.getCity();
			areaCode = deliver.getArea();
            LogHelper.logDebug("delivery", "delivery get info:"+deliver.getProvince() +"/"+deliver.getCity() +"/"+deliver.getArea());
			if (!HashUtil.isEmpty(name)) {
				nameInput.setText(name);
				nameInput.setSelection(name.length());
			} else {
				addressConfirmed = true;

			}
			if (!HashUtil.isEmpty(mobile)) {
				mobileInput.setText(mobile);
			}
			if (!HashUtil.isEmpty(address)) {
				addressInput.setText(address);
			}
            if (!HashUtil.isEmpty(provinceCode) && !HashUtil.isEmpty(cityCode) && !HashUtil.isEmpty(areaCode)) {
                regionText.setText(cityDataManager.getProvinceFromCode(provinceCode) + " " + cityDataManager.getCityFromCode(cityCode) + " " + cityDataManager.getAreaFromCode(areaCode));
            }


		}
	}

	/**
	 * Each repetition of the inner group needs at least one character between U+0391 and U+FFE5, a
	 * range running from Greek capital alpha through CJK ideographs to fullwidth forms. The outer
	 * group must repeat six or more times, so the whole string matches only if it holds at least
	 * six such characters. "abc12" fails, while six CJK characters with Latin text around them
	 * pass.
	 */
	private boolean isValidName(String name) {
		Pattern pattern = Pattern.compile("((.*[\u0391-\uFFE5].*)+){6,}");
		Matcher matcher = pattern.matcher(name);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Shows progress and starts the asynchronous change for the logged-in user. The returned task
	 * id is kept for cancellation, and DeliveryResultListener receives the outcome along with the
	 * Deliver that was sent.
	 */
	private void saveDeliver(Deliver deliver) {
        showProgress(getString(R.string.delivery_modifying));
		saveTaskId = DeliverChangeService.getInstance().changeDeliver(
                LoginInfo.getInstance().getUserid(), deliver,
				new DeliveryResultListener(DeliveryActivity.this, deliver));
	}
	private void cancelSaveTask() {
        if (DeliverChangeService.getInstance().isTaskRunning(saveTaskId)) {
            DeliverChangeService.getInstance().cancelTaskWithId(saveTaskId);
        }
	}
	/**
	 * Built again on every onResume. Both buttons route to onClick by their ids.
	 */
	private void initConfirmDialog() {
		confirmDialog = new DialogBuilder(this).setGravity(Gravity.CENTER)
				.setDirection(DialogOrientation.HORIZONAL).build();
		confirmDialog.setContentView(R.layout.dialog_delivery_hint);
		dialogTitleView = (TextView) confirmDialog
				.findViewById(R.id.dialog_title);
		dialogCancelView = (TextView) confirmDialog
				.findViewById(R.id.button_confirmLeft);
		dialogConfirmView = (TextView) confirmDialog
				.findViewById(R.id.button_confirmRight);
		dialogTitleView.setText(getResources().getString(
				R.string.delivery_confirm_address));
		dialogConfirmView.setText(getResources().getString(
				R.string.delivery_modify_and_save));
		dialogCancelView.setText(getResources().getString(
				R.string.delivery_no_modify_save));
		dialogCancelView.setOnClickListener(this);
		dialogConfirmView.setOnClickListener(this);
	}

	private void initErrorDialog() {
		errorDialog = new DialogBuilder(this).setGravity(Gravity.CENTER)
				.setDirection(DialogOrientation.HORIZONAL).build();
		errorDialog.setContentView(R.layout.dialog_confirm_view);
		errorOkView = (TextView) errorDialog
				.findViewById(R.id.dialog_confirm_button);
		errorMessageView = (TextView) errorDialog
				.findViewById(R.id.dialog_error_message);
		errorMessageView
				.setText(R.string.delivery_need_name);

		errorOkView.setText(R.string.delivery_see_you);
		errorOkView.setOnClickListener(this);
	}
	/**
	 * Only the province and city wheels get a scrolling listener, so scrolling the area wheel
	 * refills nothing. This must run before loadRegionData, which sets adapters on these wheels
	 * without a null check.
	 */
	final void initRegionDialog() {
		regionDialog = new DialogBuilder(this)
			.setDirection(DialogOrientation.VERTICLE).setGravity(Gravity.BOTTOM).build();
		regionDialog.setContentView(R.layout.dialog_city);
		cityCancelView = (TextView) regionDialog
				.findViewById(R.id.dialog_city_cancel);
		cityOkView = (TextView) regionDialog
				.findViewById(R.id.dialog_city_confirm);
		provinceWheel = (WheelView) regionDialog.findViewById(R.id.province);
		cityWheel = (WheelView) regionDialog.findViewById(R.id.city);
		areaWheel = (WheelView) regionDialog.findViewById(R.id.area);

		cityCancelView.setOnClickListener(this);
		cityOkView.setOnClickListener(this);
		provinceWheel.addScrollingListener(this);
		cityWheel.addScrollingListener(this);
	}

	/**
	 * The committed region selection. fillForm and the dialog's confirm button set it, and it is
	 * read when building the Deliver and when positioning the wheels.
	 */
	private String provinceCode, cityCode, areaCode;
	String provinceName, cityName, areaName;


	/**
	 * OK is made unclickable while a wheel moves, so a half-scrolled position cannot be committed.
	 */
	@Override
	public void onScrollingStarted(WheelView wheel) {
		cityOkView.setClickable(false);
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		cityOkView.setClickable(true);
		// These locals shadow the fields of the same names, so scrolling never changes the
		// committed selection.
		String provinceCode, cityCode, areaCode;
		switch (wheel.getId()) {
		// A province change refills the cities with that province's list and selects the first
		// one, then refills the areas for that first city. A province with no cities empties both
		// lower lists.
		case R.id.province:
			displayedCities.clear();
			provinceCode = displayedProvinces.get(wheel.getCurrentItem())
					.getCityCode();
			if (provinceCityMap.get(provinceCode).size() > 0) {
				cityCode = provinceCityMap.get(provinceCode).get(0).getCityCode();
				displayedCities.addAll(provinceCityMap.get(provinceCode));
				cityWheel.rebuildItems(true);
				cityWheel.setCurrentItem(0, true);
                displayedAreas.clear();
				if (cityAreaMap.get(cityCode).size() > 0) {
					areaCode = cityAreaMap.get(cityCode).get(0).getCityCode();
					displayedAreas.addAll(cityAreaMap.get(cityCode));
					areaWheel.rebuildItems(true);
					areaWheel.setCurrentItem(0, true);
				} else {
					areaCode = null;
                    displayedAreas.clear();
					areaWheel.rebuildItems(true);
				}

			} else {
				displayedCities.clear();
                displayedAreas.clear();
				cityWheel.rebuildItems(true);
			}

			break;
		// A city change refills only the area wheel and starts it at the first entry.
		case R.id.city:
            displayedAreas.clear();
			cityCode = displayedCities.get(wheel.getCurrentItem()).getCityCode();
      
			if (cityAreaMap.get(cityCode).size() > 0) {
				displayedAreas.addAll(cityAreaMap.get(cityCode));
				areaCode = displayedAreas.get(0).getCityCode();
				areaWheel.rebuildItems(true);
				areaWheel.setCurrentItem(0, true);
			} else {
				areaCode = null;
				areaWheel.rebuildItems(true);	
			}
			
			break;
		default:
		}
	}

	@Override
	public void onChanged(WheelView wheel, int newValue) {
	}

	/**
	 * If any of the three source lists is empty, it returns early and leaves the maps empty, so
	 * showRegionDialog reports a load failure. Cities without areas and provinces without cities
	 * are left out of the starting wheels. For example, a province whose two cities have areas
	 * under only one of them still appears. Once it is scrolled to, its city wheel lists both
	 * cities from provinceCityMap, and choosing the city without areas gives a null areaCode.
	 */
	final void loadRegionData() {
		if (cityDataManager != null) {
			provinces = cityDataManager.getProvinces();
			cities = cityDataManager.getCities();
			areas = cityDataManager.getAreas();
			if (provinces.isEmpty() || cities.isEmpty() || areas.isEmpty()) {
				return;
			}
			displayedAreas = areas;
			for (City city : cities) {
				String cityCode = city.getCityCode();
				List<City> cityAreas = new ArrayList<City>();
				for (City area : areas) {
					if (area.getParent() != null && area.getParent().equalsIgnoreCase(cityCode)) {
						cityAreas.add(area);
					}
				}
				cityAreaMap.put(cityCode, cityAreas);
			}
			displayedCities.clear();
			for (City city : cities) {
				if (cityAreaMap.get(city.getCityCode()).size() > 0) {
					displayedCities.add(city);
				}
			}
			for (City province : provinces) {
				String provinceCode = province.getCityCode();
				List<City> provinceCities = new ArrayList<City>();
				for (City city : cities) {
					if (city.getParent() != null
							&& city.getParent().equals(provinceCode)) {
						provinceCities.add(city);
					}
				}
				provinceCityMap.put(provinceCode, provinceCities);
			}
			displayedProvinces.clear();
			for (City province : provinces) {
				if (provinceCityMap.get(province.getCityCode()).size() > 0) {
					displayedProvinces.add(province);
				}
			}
			provinceWheel.setViewAdapter(new CityWheelAdapter<City>(
					DeliveryActivity.this, displayedProvinces));
			cityWheel.setViewAdapter(new CityWheelAdapter<City>(
					DeliveryActivity.this, displayedCities));
			areaWheel.setViewAdapter(new CityWheelAdapter<City>(
					DeliveryActivity.this, displayedAreas));
		}

	}
	private void showRegionDialog() {

		// All lists and both maps must be non-empty. Otherwise a toast reports that region data
		// failed to load.
		if (regionDialog != null && !provinces.isEmpty() && !cities.isEmpty()
				&& !areas.isEmpty() && !provinceCityMap.isEmpty()
				&& !cityAreaMap.isEmpty()) {
			regionDialog.show();
			selectCurrentRegion();
		} else {
			StringUtils.showToast(DeliveryActivity.this,
                    R.string.delivery_region_load_failed);
		}

	}

	/**
	 * Positions the wheels on the committed codes, refilling cities from the stored city's
	 * province and areas from the stored area's city. Without a stored code, the lists fall back
	 * to the first displayed province and its first city. The city search stops at the first
	 * match, while the area search keeps the last. A province code that is not found leaves the
	 * province wheel where it was.
	 */
	private void selectCurrentRegion() {
		City city = null, area = null;
		if (!HashUtil.isEmpty(provinceCode)) {

			for (City temp : displayedProvinces) {
				if (temp.getCityCode().equals(provinceCode)) {
					provinceWheel.setCurrentItem(displayedProvinces
							.indexOf(temp));
				}
			}
		} else {
			provinceWheel.setCurrentItem(0);
		}

		if (!HashUtil.isEmpty(cityCode)) {
			for (City temp : cities) {
				if (temp.getCityCode().equals(cityCode)) {
					city = temp;
					break;
				}		
			}
			if (city != null) {
				displayedCities.clear();
				displayedCities.addAll(provinceCityMap.get(city.getParent()));
				cityWheel.rebuildItems(true);
				cityWheel.setCurrentItem(displayedCities.indexOf(city));
			}
		} else {
			displayedCities.clear();
			displayedCities.addAll(provinceCityMap.get(displayedProvinces.get(0).getCityCode()));
			cityWheel.rebuildItems(true);
			cityWheel.setCurrentItem(0);
		}

		if (!HashUtil.isEmpty(areaCode)) {
			for (City temp : areas) {
				if (temp.getCityCode().equals(areaCode)) {
					area = temp;
				}
			}
			if (area != null) {
				displayedAreas.clear();
				displayedAreas.addAll(cityAreaMap.get(area.getParent()));
				areaWheel.rebuildItems(true);
				areaWheel.setCurrentItem(displayedAreas.indexOf(area));
			}
		} else {
			displayedAreas.clear();
			displayedAreas.addAll(cityAreaMap.get(provinceCityMap.get(displayedProvinces.get(0).getCityCode()).get(0).getCityCode()));
			areaWheel.rebuildItems(true);
			areaWheel.setCurrentItem(0);
		}
	}
	private void cancelLoadTask() {
        if (DeliverChangeService.getInstance().isTaskRunning(loadTaskId)) {
            DeliverChangeService.getInstance().cancelTaskWithId(loadTaskId);
        }
	}
	/**
	 * After this, onResume creates a new CityInfoUtil, so the region data has to be loaded again
	 * before the dialog can open.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		cancelLoadTask();
		cancelSaveTask();
		displayedCities.clear();
		displayedProvinces.clear();
		displayedAreas.clear();
		provinceCityMap.clear();
		cityAreaMap.clear();
        cityDataManager.clearCityData();
	}

	@Override
	protected void onResume() {
		LogHelper.logDebug("delivery","onResume");
		super.onResume();
		// errorDialog and confirmDialog stay null until this first runs, which is why
		// submitDelivery checks them before showing them.
		initConfirmDialog();
		initErrorDialog();
        cityDataManager = new CityInfoUtil(this, new CityDataReadyListener(this));

		// requestFocus clears the name hint through onFocusChange, and the next line puts it back,
		// so the hint stays visible while the field first holds focus.
		nameInput.requestFocus();
		nameInput.setHint((String)nameInput.getTag());
	}


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Assumes v is an EditText whose tag holds its hint string, as set in initData.
		EditText editText = (EditText) v;
		editText.setHint(hasFocus ? "" : (String)editText.getTag());
	}

}
