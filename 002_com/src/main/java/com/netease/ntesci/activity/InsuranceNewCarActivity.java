/*
 * Collects what is needed to register a car for insurance. The car model comes from intent extras,
 * the city comes from a province/city wheel dialog, the plate prefix comes from a second
 * province/prefix wheel dialog, the plate number is typed, and the registration date comes from a
 * wheel date picker. The city list is fetched once through CityListService. It is split into
 * provinces and a province-code-to-children map, and the cities and prefixCities lists are
 * refilled from that map whenever a province wheel stops. After each change, refreshSubmitState
 * decides whether the submit button is enabled and whether the duplicate-plate warning is shown.
 * Submitting passes user id, city code, full plate, vehicle id and date to CarAddService. onCreate
 * builds the views and dialogs before attaching listeners; onResume and onNewIntent reload the car
 * extras and start the city fetch if needed.
 */
package com.netease.ntesci.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.network.HashUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.cache.CityManager;
import com.netease.ntesci.model.City;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.CarAddService;
import com.netease.ntesci.service.CityListService;
import com.netease.ntesci.util.DatabaseManager;
import com.netease.ntesci.view.DateSelectListener;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.netease.ntesci.view.WheelDatePicker;
import com.netease.ntesci.widget.MaskTransformationMethod;
import com.netease.ntesci.wheelview.CityWheelAdapter;
import com.netease.ntesci.wheelview.OnWheelChangedListener;
import com.netease.ntesci.wheelview.OnWheelScrollListener;
import com.netease.ntesci.wheelview.PrefixSubWheelAdapter;
import com.netease.ntesci.wheelview.PrefixWheelAdapter;
import com.netease.ntesci.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceNewCarActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener,
																			CompoundButton.OnCheckedChangeListener,DateSelectListener, OnWheelChangedListener, OnWheelScrollListener{
	/**
	 * year, month and day start as today's date in initData, are replaced by onDateSelected, and
	 * are formatted by the date-confirm click case.
	 */
	private int year;
	private int month;
	private int day;
	int merchantId;
	
	/**
	 * Level-1 cities, sorted by provinceComparator. Their index is the index shown by both
	 * province wheels.
	 */
	private final List<City> provinces = new ArrayList<City>();
	/**
	 * Maps a province's city code to the cities whose parent code matches it case-insensitively.
	 * Filled once in populateCities.
	 */
	private final Map<String,List<City>> citiesByProvince = new HashMap<String, List<City>>();
	/**
	 * Backs the city wheel. It is cleared and refilled in place with one province's children, then
	 * the wheel is invalidated.
	 */
	private final List<City> cities = new ArrayList<City>();
	/**
	 * Backs the prefix wheel. It is refilled like cities, but is usually sorted by
	 * prefixComparator; the city-confirm path copies cities unsorted.
	 */
	private final List<City> prefixCities = new ArrayList<City>();
	private final Comparator<City> provinceComparator = new CityNamePinyinComparator(this);
	private final Comparator<City> prefixComparator= new CityPrefixComparator(this);
	
	private LinearLayout brandLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout registerDateLayout;
	private TextView modelText;
	TextView cityNameText;
	private TextView prefixText;
	private EditText plateNumberEdit;
	private TextView registerDateText;
	private TextView submitButton;
	private CheckBox agreeCheckBox;
	private LinearLayout plateErrorLayout;
	
	/**
	 * Queried in refreshSubmitState for how many stored cars already use the full plate.
	 */
	private DatabaseManager plateValidator;
	
	private Dialog cityDialog;
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private TextView cityCancelButton;
	private TextView cityConfirmButton;
	
	private Dialog prefixDialog;
	private WheelView prefixProvinceWheel;
	private WheelView prefixWheel;
	private TextView prefixCancelButton;
	private TextView prefixConfirmButton;
	
	private Dialog dateDialog;
	
	
	private String carBrandName;
	private String carLineName;
	private String carModelName;
	private String vehicleId;
	/**
	 * Set only when a city is confirmed in the city dialog. It stays null until then and is sent
	 * as is by submitQuery.
	 */
	private String cityCode;
	private String plateNumber;
	private String registerDate;
	
	/**
	 * Ids returned by the last city fetch and the last add-car call. They are checked with
	 * isTaskRunning so that a second request is not started while one is in flight.
	 */
	private long cityTaskId;
	private long orderTaskId;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_new_car);
        initViews(getResources().getString(R.string.add_car_title));
        initViews();
        initListeners();
        initData();
    }
	
	protected void initViews(){
		brandLayout = (LinearLayout)findViewById(R.id.car_brand_model_layout);
		cityLayout = (RelativeLayout)findViewById(R.id.car_city_select_layout);
		registerDateLayout = (RelativeLayout)findViewById(R.id.car_register_date_layout);
		modelText = (TextView)findViewById(R.id.car_model);
		cityNameText = (TextView)findViewById(R.id.car_city_name);
		prefixText = (TextView)findViewById(R.id.car_plate_prefix);
		// setCompoundDrawables draws with the drawable's own bounds, so the arrow is sized to 14
		// by 10 dp here first; without bounds it would not be drawn at the intended size.
		Drawable drawable= getResources().getDrawable(R.drawable.expand_arrow);
		drawable.setBounds(0, 0, HashUtil.dpToPx(this, 14), HashUtil.dpToPx(this, 10));
		prefixText.setCompoundDrawables(null, null, drawable, null);
		plateNumberEdit = (EditText)findViewById(R.id.car_plate_number);
		registerDateText = (TextView)findViewById(R.id.car_register_date);
		submitButton = (TextView)findViewById(R.id.btn_insurance_submit);
		agreeCheckBox = (CheckBox)findViewById(R.id.check_box);
		plateErrorLayout = (LinearLayout)findViewById(R.id.insurance_plate_error);
		// The dialogs must exist before initListeners, which attaches listeners to their buttons
		// and wheels.
		initCityDialog();
		initPrefixDialog();
		initDateDialog();
	}
	
	private void initCityDialog(){
		cityDialog = new DialogBuilder(this)
								.setDirection(DialogOrientation.HORIZONAL)
								.setGravity(Gravity.CENTER)
								.build();
		cityDialog.setContentView(R.layout.city_dialog_layout);
		cityCancelButton = (TextView)cityDialog.findViewById(R.id.city_dialog_cancel);
		cityConfirmButton = (TextView)cityDialog.findViewById(R.id.city_dialog_confirm);
		provinceWheel = (WheelView)cityDialog.findViewById(R.id.wv_frist);
		cityWheel = (WheelView)cityDialog.findViewById(R.id.wv_second);
	}
	
	private void initPrefixDialog(){
		prefixDialog = new DialogBuilder(this)
								.setDirection(DialogOrientation.HORIZONAL)
								.setGravity(Gravity.CENTER)
								.build();
		prefixDialog.setContentView(R.layout.prefix_dialog_layout);
		prefixCancelButton = (TextView)prefixDialog.findViewById(R.id.prefix_dialog_cancel);
		prefixConfirmButton = (TextView)prefixDialog.findViewById(R.id.prefix_dialog_confirm);
		prefixProvinceWheel = (WheelView)prefixDialog.findViewById(R.id.prefix_wv_frist);
		prefixWheel = (WheelView)prefixDialog.findViewById(R.id.prefix_wv_second);
	}
	
	private void initDateDialog(){
		 // The earliest selectable registration date is twenty-five years before the current year,
		 // in month 1, on the day returned by getDaysInMonth for that month.
		 int year = DateUtil.getCurrentYear() - 25;
	     int month = 1;
	     int day = DateUtil.getDaysInMonth(year, month);
		 dateDialog = new WheelDatePicker(this).setDirection(DialogOrientation.HORIZONAL)
	    		 .setMinDate(year, month, day)
	    		 .setDateListener(this)
	    		 .create(getResources().getString(R.string.car_register_date));
	}
	
	protected void initListeners(){
		brandLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		registerDateLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		cityCancelButton.setOnClickListener(this);
		cityConfirmButton.setOnClickListener(this);
		provinceWheel.addScrollingListener(this);
		prefixText.setOnClickListener(this);
		plateNumberEdit.addTextChangedListener(this);
		// The plate field displays its text through MaskTransformationMethod.
		plateNumberEdit.setTransformationMethod(new MaskTransformationMethod());
		plateNumberEdit.setOnFocusChangeListener(this);
		prefixCancelButton.setOnClickListener(this);
		prefixConfirmButton.setOnClickListener(this);
		prefixProvinceWheel.addScrollingListener(this);
		agreeCheckBox.setOnCheckedChangeListener(this);
	}
	
	protected void initData(){
		year = DateUtil.getCurrentYear();
		month = DateUtil.getCurrentMonth();
		day = DateUtil.getCurrentDay();
		
		plateValidator = new DatabaseManager(this);
		// Defaults to 0 when the extra is absent.
		merchantId = getIntent().getIntExtra("intent_extra_insurance_merchant_id", 0);
		boolean showBrandList = getIntent().getBooleanExtra("show_brand_list", false);
		// With show_brand_list set, the title switches to the choose-brand text and the brand
		// selection screen is opened immediately, tagged as launched from this activity.
		if(showBrandList){
			initViews(getResources().getString(R.string.choose_brand_model));
			Intent intent = new Intent(this, CarBrandSelectActivity.class);
			intent.putExtra("intent_extra_car_brand_select_from", "from_insurance_new_car_activity");
            startActivity(intent);
		}
	}
	
	private void loadCarInfo(){
		// The car extras may be absent, for example on first resume. A null model name leaves the
		// model text unchanged, which keeps submit disabled.
		carBrandName = getIntent().getStringExtra("intent_extra_car_brand_name");
		carLineName = getIntent().getStringExtra("intent_extra_car_line_name");
		carModelName = getIntent().getStringExtra("intent_extra_car_model_name");
		vehicleId = getIntent().getStringExtra("intent_extra_car_vehicle_id");
		if(carModelName!=null){
			modelText.setText(carModelName);
		}
		refreshSubmitState();
		
		loadCityData();
	}
	
	private void loadCityData(){
		// A fetch starts only while either city structure is still empty, and not while the
		// previous fetch task is still running. After a successful load, later resumes do nothing
		// here.
		if(citiesByProvince.isEmpty() || provinces.isEmpty()){
			CityManager cityManager = CityManager.getInstance(this);
			if (!CityListService.getInstance().isTaskRunning(cityTaskId)) {
                showProgress(getString(R.string.progress_getting_data));
                cityTaskId = CityListService.getInstance().fetchCityList(new CityListListener(this,cityManager));
            }
		}
	}
	
	void populateCities(List<City> apiCities){
		// Null or empty input leaves every list and wheel untouched. Each level-1 city becomes a
		// province, and a second pass over the whole input collects its children, so the work
		// grows with the square of the list size.
		if(apiCities != null && !apiCities.isEmpty()){
            for(City city:apiCities){
                if(city.getLevel() == 1){
                	provinces.add(city);
                    final String key = city.getCityCode();
                    final List<City> subCities = new ArrayList<City>();
                    for(City city2:apiCities){
                        if(city2.getParent()!=null && city2.getParent().equalsIgnoreCase(key)){
                        	subCities.add(city2);
                        }
                    }
                    citiesByProvince.put(key,subCities);
                }
            }

            Collections.sort(provinces,provinceComparator);
            provinceWheel.setViewAdapter(new CityWheelAdapter<City>(this,provinces));
            
            // The city and prefix wheels are given this activity's own cities and prefixCities
            // lists, which later code refills in place and follows with invalidateWheel.
            cityWheel.setViewAdapter(new CityWheelAdapter<City>(this,cities));
            
            prefixProvinceWheel.setViewAdapter(new PrefixWheelAdapter<City>(this,provinces));
            
            prefixWheel.setViewAdapter(new PrefixSubWheelAdapter<City>(this,prefixCities));
            
        }
	}
	
	/**
	 * Finds the child city whose name equals the displayed city name and shows its whole prefix.
	 * The typed part is then capped at 7 minus the prefix length; a 1-character prefix, for
	 * example, leaves 6.
	 */
	final void syncPrefixWithCityName(){
		for(City province:provinces){
			final List<City> subCities = citiesByProvince.get(province.getCityCode());
			for(City subCity:subCities){
				if(subCity.getCityName().equals(cityNameText.getText().toString())){
					prefixText.setText(subCity.getPrefix());
                    InputFilter[]  filters = new InputFilter[1];
                    filters[0] = new InputFilter.LengthFilter(7-prefixText.getText().toString().length());
                    plateNumberEdit.setFilters(filters);
					break;
				}
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	    // Replaces the stored intent so that loadCarInfo reads the extras of the new intent rather
	    // than the one the activity was created with.
	    setIntent(intent);
	    loadCarInfo();
	}
	
	@Override
    protected void onResume() {
    	super.onResume();
    	loadCarInfo();
    }
	
	@Override
	public void onClick(View v) {
		// Any click other than on the plate field removes its focus, which runs onFocusChange and
		// can raise the incomplete-plate toast.
		if(v.getId()!=R.id.car_plate_number){
			plateNumberEdit.clearFocus();
		}
		switch(v.getId()){
		case R.id.car_brand_model_layout:
			Intent intent = new Intent(this, CarBrandSelectActivity.class);
			intent.putExtra("intent_extra_car_brand_select_from", "from_insurance_new_car_activity");
            startActivity(intent);
			break;
		case R.id.car_city_select_layout:
			showCityDialog();
			break;
		case R.id.car_register_date_layout:
			dateDialog.show();
			break;
		case R.id.city_dialog_cancel:
			cityDialog.dismiss();
			break;
		case R.id.city_dialog_confirm:
			// The bounds check stops a wheel index past the end of cities from being used, for
			// example before any province has been scrolled. Only a valid index updates the name,
			// the code and the prefix.
			if(cityWheel.getCurrentItem() < cities.size() && cities.get(cityWheel.getCurrentItem()) != null){
	    		cityNameText.setText(cities.get(cityWheel.getCurrentItem()).getCityName());
	    		cityCode = cities.get(cityWheel.getCurrentItem()).getCityCode();
	    		// setPlatePrefix overwrites the typed plate number with the part of the city's
	    		// prefix after its first character.
	    		setPlatePrefix(cities.get(cityWheel.getCurrentItem()).getPrefix());
	    		InputFilter[]  filters = new InputFilter[1];
	            filters[0] = new InputFilter.LengthFilter(7-prefixText.getText().toString().length());
	    		plateNumberEdit.setFilters(filters);
	    	}
	    	// The chosen province and city are mirrored into the prefix dialog, so reopening it
	    	// starts at the same place.
	    	prefixProvinceWheel.setCurrentItem(provinceWheel.getCurrentItem(), true);
	    	prefixCities.removeAll(prefixCities);
	    	prefixCities.addAll(cities);
	    	prefixWheel.invalidateWheel(true);
	    	prefixWheel.setCurrentItem(cityWheel.getCurrentItem(), true);
	    	refreshSubmitState();
			cityDialog.dismiss();		
			break;
		case R.id.date_dialog_cancel:
			dateDialog.dismiss();
			break;
		case R.id.date_dialog_confirm:
			// Builds the text from the stored fields. Months and days are zero-padded, so a
			// four-digit year yields 4+1+2+1+2 = 10 characters, the length refreshSubmitState
			// requires.
			registerDateText.setText(year+"-"+String.format("%02d", month)+"-"+String.format("%02d", day));
			refreshSubmitState();
			dateDialog.dismiss();
			break;
		case R.id.car_plate_prefix:
			showPrefixDialog();
			break;
		case R.id.prefix_dialog_cancel:
			prefixDialog.dismiss();
			break;
		case R.id.prefix_dialog_confirm:
			// The prefix is replaced only for an in-range selection, but the length filter is
			// recomputed either way.
			if(prefixWheel.getCurrentItem() < prefixCities.size() && prefixCities.get(prefixWheel.getCurrentItem()) != null){
	    		setPlatePrefix(prefixCities.get(prefixWheel.getCurrentItem()).getPrefix());
	    	}
			InputFilter[]  filters = new InputFilter[1];
	        filters[0] = new InputFilter.LengthFilter(7-prefixText.getText().toString().length());
	        plateNumberEdit.setFilters(filters);
	        prefixDialog.dismiss();
			break;
		case R.id.btn_insurance_submit:
			submitQuery();
			break;
		}
	}
	
	private void showCityDialog(){
		// The dialog opens only after the city list has loaded; otherwise a city-list error toast
		// is shown. The wheels are synced after show.
		if(!provinces.isEmpty() && !citiesByProvince.isEmpty()){
			cityDialog.show();
			syncCityDialog();
		}else{
			StringUtils.showToast(this, R.string.city_list_error);
		}
	}
	
	/**
	 * Before positioning the wheels, refills cities with the province that contains the displayed
	 * city name, so that the city index is valid in the refreshed list.
	 */
	final void syncCityDialog(){
		for(City province:provinces){
			final List<City> subCities = citiesByProvince.get(province.getCityCode());
			for(City subCity:subCities){
				if(subCity.getCityName().equals(cityNameText.getText())){
					cities.removeAll(cities);
                	cities.addAll(citiesByProvince.get(province.getCityCode()));
                	cityWheel.invalidateWheel(true);
                	provinceWheel.setCurrentItem(provinces.indexOf(province));
                	cityWheel.setCurrentItem(cities.indexOf(subCity));
					break;
				}
			}
		}
	}
	
	private void showPrefixDialog(){
		if(!provinces.isEmpty() && !citiesByProvince.isEmpty()){
			prefixDialog.show();
			syncPrefixDialog();
		}else{
			StringUtils.showToast(this, R.string.city_list_error);
		}
	}
	
	final void syncPrefixDialog(){
		for(City province:provinces){
			final List<City> subCities = citiesByProvince.get(province.getCityCode());
			for(City subCity:subCities){
				// Matches on the displayed prefix. There is no break, so when several cities share
				// the prefix, the last match found decides the wheel positions.
				if(subCity.getPrefix().equals(prefixText.getText())){
					prefixCities.removeAll(prefixCities);
                	prefixCities.addAll(citiesByProvince.get(province.getCityCode()));
                	Collections.sort(prefixCities,prefixComparator);
                	prefixWheel.invalidateWheel(true);
                	prefixProvinceWheel.setCurrentItem(provinces.indexOf(province));
                	prefixWheel.setCurrentItem(prefixCities.indexOf(subCity));
				}
			}
		}
	}
	
	/**
	 * Splits the prefix: the first character goes to the prefix view, and the rest replaces the
	 * typed number. For example, "XYZ" gives "X" and "YZ". The prefix must have at least one
	 * character, or substring(0, 1) throws.
	 */
	private void setPlatePrefix(String prfix){
		prefixText.setText(prfix.substring(0, 1));
		plateNumberEdit.setText(prfix.substring(1, prfix.length()));
	}
	
	private void submitQuery(){
		// The city code is the one stored when the city was last confirmed.
		plateNumber = prefixText.getText().toString() + plateNumberEdit.getText().toString();
		registerDate = registerDateText.getText().toString();
		
		// A new add-car request is not started while the task recorded in orderTaskId is still
		// reported as running.
		if (!CityListService.getInstance().isTaskRunning(orderTaskId)) {
            showProgress(getString(R.string.progress_generate_order));
            orderTaskId = CarAddService.getInstance().addCar(LoginInfo.getInstance().getUserid(), cityCode, plateNumber,vehicleId, registerDate, new CarAddListener(this));
        }
	}
	
	private void refreshSubmitState() {
		boolean plateComplete = isPlateComplete();
		// The error layout is shown only when the plate is complete and the database has at least
		// one car with that plate. In every other case it is hidden.
		boolean plateInvalidate = plateComplete && (plateValidator.countCarsByLicenseNo(prefixText.getText().toString() + plateNumberEdit.getText().toString())>0);
		if (plateInvalidate) {
            plateErrorLayout.setVisibility(View.VISIBLE);
        } else {
        	plateErrorLayout.setVisibility(View.GONE);
        }
		
		// Submit is enabled only when the city name is non-empty, the date text is exactly 10
		// characters, the plate is complete and a model is shown. For example, a 6-character plate
		// with a 1-character prefix passes, while a 5-character plate keeps the gray, unclickable
		// button.
		if(cityNameText.getText().length()==0||registerDateText.getText().length()!=10||!plateComplete||modelText.getText().length()==0){
			submitButton.setBackgroundResource(R.drawable.button_gray);
			submitButton.setClickable(false);
		}else{
			submitButton.setBackgroundResource(R.drawable.button_blue);
			submitButton.setClickable(true);
		}
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Reacts only when a province wheel stops. It refills the matching second wheel from that
		// province's children and resets it to the first item; the prefix list is also sorted by
		// prefix.
		switch(wheel.getId()){
			case R.id.wv_frist:
				cities.removeAll(cities);
				cities.addAll(citiesByProvince.get(provinces.get(wheel.getCurrentItem()).getCityCode()));
				cityWheel.invalidateWheel(true);
				cityWheel.setCurrentItem(0, true);
				break;
			case R.id.prefix_wv_frist:
				prefixCities.removeAll(prefixCities);
				prefixCities.addAll(citiesByProvince.get(provinces.get(wheel.getCurrentItem()).getCityCode()));
				Collections.sort(prefixCities,prefixComparator);
				prefixWheel.invalidateWheel(true);
				prefixWheel.setCurrentItem(0, true);
				break;
		}
		
	}

	@Override
	public void onDateSelected(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
		// Stores the picked date so that the date-confirm case formats the same values, then
		// rechecks the submit state.
		registerDateText.setText(this.year+"-"+String.format("%02d", this.month)+"-"+String.format("%02d", this.day));
		refreshSubmitState();
	}

	@Override
	public void onChanged(WheelView wheel, int newValue) {
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Every edit of the plate number re-runs the duplicate check and the submit-enable check.
		refreshSubmitState();
	}
	
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On losing focus with a prefix chosen but fewer than 7 characters in total, an
		// incomplete-plate toast is shown.
		if(!hasFocus&&(prefixText.getText().toString().length()!=0)&&!isPlateComplete()){
			this.showErrorToastRes(R.string.plate_incomplete);
		}
		
		// This listener is attached only to the plate field, so the cast holds.
		EditText mEdit = (EditText)v;
        // While the field is focused and empty, its hint is parked in the view's tag and cleared.
        // It is restored from the tag when focus leaves and the field is still empty.
        if (hasFocus == true && mEdit.getText().length() == 0) {
            mEdit.setTag(mEdit.getHint().toString());
            mEdit.setHint("");
        } else if (hasFocus == false && mEdit.getText().length() == 0 && mEdit.getTag() != null){
            mEdit.setHint(mEdit.getTag().toString());
        }
	}
	
	// A full plate is seven characters: the prefix plus the number typed after it.
	private boolean isPlateComplete(){
		return (prefixText.getText().toString().length()+plateNumberEdit.getText().toString().length())==7?true:false;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
	}
	
}
