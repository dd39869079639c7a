/*
 * Collects the data for a new car and submits it: the model from the brand selection screen, city
 * and plate prefix from two wheel dialogs, the rest of the plate from an edit box, and a purchase
 * date from a wheel date picker. Brand selection opens as soon as the activity is created; car
 * extras are read in onNewIntent and onResume, which also start a city list fetch while no city
 * data is held. Fetched entries are grouped into level-1 cities and their children in
 * citiesByParent; both dialogs' first wheels wrap the same sorted cities list, so they share
 * positions. Submit is enabled only with a city, a 10-character date, a 7-character plate and a
 * model, and onStop cancels pending city or submit tasks.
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
import com.netease.ntesci.util.IntentNavigator;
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

public class CarAddActivity extends BaseActivity implements
		OnWheelChangedListener, DateSelectListener, TextWatcher, View.OnClickListener,
		View.OnFocusChangeListener, OnWheelScrollListener {
	private TextView modelText;
	TextView cityText;
	private TextView prefixText;
	private TextView dateText;
	private EditText numberEdit;
	private TextView submitButton;
	private RelativeLayout cityLayout;
	private RelativeLayout dateLayout;
	private LinearLayout plateLayout;

	//for city
	private Dialog cityDialog;
	private WheelView cityWheel;
	private WheelView districtWheel;
	private TextView cityConfirmButton;
	private TextView cityCancelButton;
	private TextView cityDialogTitle;
	//for prefix
	private Dialog prefixDialog;
	private WheelView prefixWheel;
	private WheelView prefixSubWheel;
	private TextView prefixConfirmButton;
	private TextView prefixCancelButton;
	// for date
	private Dialog dateDialog;
	
	private String brandName;
	private String lineName;
	private String modelName;
	private String plateCityCode;
	private String plateNumber;
	private String vehicleId;
	private String purchaseDate;
	
	/**
	 * Ids of the last submit and city list tasks, used to test whether they are still running and
	 * to cancel them in onStop.
	 */
	private long carTaskId;
	private long cityTaskId;
	
	private final boolean unused = false;
	/**
	 * Level-1 cities sorted by cityComparator; the cityWheel and prefixWheel adapters are both
	 * built over this same list, so an index means the same city on both wheels.
	 */
	private final List<City> cities = new ArrayList<City>();
	/**
	 * Maps each level-1 city code to the entries whose parent matches it ignoring case; bindCities
	 * adds a key for every level-1 city, even one without children, so lookups by a listed city's
	 * code do not return null.
	 */
	private final Map<String, List<City>> citiesByParent = new HashMap<String, List<City>>();
	/**
	 * Backs districtWheel; it is refilled in place (clear, then add) so the adapter keeps the same
	 * list and sees the new content after invalidateWheel.
	 */
	private final List<City> districts = new ArrayList<City>();
	/**
	 * Backs prefixSubWheel and is refilled in place the same way, sorted by prefixComparator
	 * except when copied from districts on city confirm.
	 */
	private final List<City> prefixCities = new ArrayList<City>();
	private final Comparator<City> cityComparator = new CityNameComparator3(this);
	private final Comparator<City> prefixComparator = new CityPrefixComparator2(this);
	
	/**
	 * The picked date starts as today in readExtras and is replaced by onDateSelected.
	 */
	private int pickedYear;
	private int pickedMonth;
	private int pickedDay;
	boolean fromMyCar;
	/**
	 * Read from the type_back extra; the default 0 makes closeSelf open the main screen before
	 * finishing.
	 */
	private int backType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cateradd);
		initViews(getResources().getString(R.string.add_car));
		findViews();
		bindListeners();
		readExtras();
	}

	protected void findViews() {
		plateLayout = (LinearLayout) findViewById(R.id.car_add_model_layout);
		dateLayout = (RelativeLayout) findViewById(R.id.car_add_date_layout);
		cityLayout = (RelativeLayout)findViewById(R.id.car_add_city_layout);
		
		modelText = (TextView) findViewById(R.id.car_add_model_text);
		cityText = (TextView) findViewById(R.id.car_add_city_text);
		prefixText = (TextView) findViewById(R.id.car_add_platenumber_prefix);

		
		
		// setCompoundDrawables draws with the drawable's own bounds, so the arrow must be given a
		// 14x10 dp box first or it would not show.
		Drawable drawable = getResources().getDrawable(R.drawable.right_arrow);
		drawable.setBounds(0, 0, HashUtil.dpToPx(this, 14),HashUtil.dpToPx(this, 10));
		prefixText.setCompoundDrawables(null, null, drawable, null);

		numberEdit = (EditText) findViewById(R.id.car_add_platenumber_number);
		dateText = (TextView) findViewById(R.id.car_add_date_text);
		submitButton = (TextView) findViewById(R.id.car_add_submit);
		
		initCityDialog();
		initPrefixDialog();
		initDateDialog();
	
	}
	
	private void initCityDialog() {
        cityDialog = new DialogBuilder(this).
        setDirection(DialogOrientation.HORIZONAL).
        setGravity(Gravity.CENTER).build();
        cityDialog.setContentView(R.layout.layout_city_picker);
        cityConfirmButton = (TextView)cityDialog.findViewById(R.id.city_picker_confirm);
        cityCancelButton = (TextView)cityDialog.findViewById(R.id.city_picker_cancel);
        cityWheel = (WheelView)cityDialog.findViewById(R.id.city_picker_first);
        districtWheel = (WheelView)cityDialog.findViewById(R.id.city_picker_second);		
        cityDialogTitle = (TextView)cityDialog.findViewById(R.id.city_picker_title);
        cityDialogTitle.setText(getResources().getString(R.string.city_picker_title));
	}
	
	private void initPrefixDialog() {
		prefixDialog = new DialogBuilder(this).
		setDirection(DialogOrientation.HORIZONAL).
		setGravity(Gravity.CENTER).build();
        prefixDialog.setContentView(R.layout.layout_car_prefix_picker);
        prefixConfirmButton = (TextView) prefixDialog.findViewById(R.id.car_prefix_picker_confirm);
        prefixCancelButton = (TextView) prefixDialog.findViewById(R.id.car_prefix_picker_cancel);
        prefixWheel = (WheelView) prefixDialog.findViewById(R.id.car_prefix_picker_first);
        prefixSubWheel = (WheelView) prefixDialog.findViewById(R.id.car_prefix_picker_second);
	}

	private void initDateDialog() {
		// The earliest date is 25 years back in month 1, with the day set to the number of days
		// DateUtil reports for that month, so the minimum is that month's last day rather than its
		// first.
		int year = DateUtil.getCurrentYear() - 25;
		int month = 1;
		int day = DateUtil.getDaysInMonth(year, month);
		dateDialog = new WheelDatePicker(this).setMinDate(year, month, day)
				.setDateListener(this)
				.create(getResources().getString(R.string.select_date));
	}

	protected void bindListeners() {
		plateLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		cityConfirmButton.setOnClickListener(this);
		cityCancelButton.setOnClickListener(this);
		cityWheel.addChangedListener(this);
		cityWheel.addScrollingListener(this);
		
		
		prefixText.setOnClickListener(this);
		numberEdit.addTextChangedListener(this);
		numberEdit.setTransformationMethod(new MaskTransformationMethod());
		numberEdit.setOnFocusChangeListener(this);
		
		prefixConfirmButton.setOnClickListener(this);
		prefixCancelButton.setOnClickListener(this);
		prefixWheel.addChangedListener(this);
		prefixWheel.addScrollingListener(this);
	}

	protected void readExtras() {
		fromMyCar = getIntent().getBooleanExtra("extra_from_my_car", false);
		backType = getIntent().getIntExtra("type_back", 0);
		// Brand selection opens right away on creation; loadIntentData reads the car extras from
		// whatever intent onNewIntent last stored.
		IntentNavigator.openCarBrandSelect(this);
		pickedYear = DateUtil.getCurrentYear();
		pickedMonth = DateUtil.getCurrentMonth();
		pickedDay = DateUtil.getCurrentDay();
	}
    
	private void loadIntentData() {
		brandName = getIntent().getStringExtra("intent_extra_car_brand_name");
		lineName = getIntent().getStringExtra("intent_extra_car_line_name");
		modelName = getIntent().getStringExtra("intent_extra_car_model_name");
		vehicleId = getIntent().getStringExtra("intent_extra_car_vehicle_id");

		// A missing model extra leaves the previously shown model text unchanged.
		if (modelName != null) {
			modelText.setText(modelName);
		}
		updateSubmitState();
		
		loadCitiesIfNeeded();
	}

	private void loadCitiesIfNeeded() {
        // Fetches only while the city data is empty and no task with the stored id is running, so
        // repeated resumes do not start duplicate requests.
        if(citiesByParent.isEmpty() || cities.isEmpty()) {
    		CityManager manager = CityManager.getInstance(this);
    		if(!CityListService.getInstance().isTaskRunning(cityTaskId)) {
        		showProgress(getString(R.string.load_city_tip));
        		cityTaskId = CityListService.getInstance().fetchCityList(new CityListResponseListener(this, manager));
    		}
        }
	}
	
	/**
	 * Adds each level-1 entry to cities and collects its children by scanning the whole list
	 * again, so the work grows with the square of the list size; null or empty input changes
	 * nothing and sets no adapters.
	 */
	void bindCities(List<City> allCities){		
		if(null != allCities && !allCities.isEmpty()){
			for (City c : allCities) {
				if(c.getLevel() == 1) {
					cities.add(c);
					String cityCode = c.getCityCode();
					List<City> tmpDistrict = new ArrayList<City>();
					for(City c1 : allCities) {
						if(c1.getParent() != null && c1.getParent().equalsIgnoreCase(cityCode)) {
							tmpDistrict.add(c1);
						}
					}
					citiesByParent.put(cityCode, tmpDistrict);
				}
			}
					
			// Sorting happens after grouping; citiesByParent is keyed by code, so the order does
			// not affect it.
			Collections.sort(cities, cityComparator);
			cityWheel.setViewAdapter(new CityWheelAdapter<City>(this, cities));
			// districts and prefixCities start empty here and are filled when a first wheel stops
			// scrolling or a dialog syncs to the current text.
			districtWheel.setViewAdapter(new CityWheelAdapter<City>(this, districts));
			prefixWheel.setViewAdapter(new PrefixWheelAdapter<City>(this, cities));
			prefixSubWheel.setViewAdapter(new PrefixSubWheelAdapter<City>(this, prefixCities));
		}
	}

	/**
	 * Looks for a child entry whose name equals the shown city, copies its full prefix into
	 * prefixText, then limits the number edit so prefix plus number can reach 7 characters; break
	 * leaves only the inner loop, so scanning continues through the remaining cities.
	 */
	final void syncPlateFromCity() {
		for (City cl : cities) {
			List<City> dl = citiesByParent.get(cl.getCityCode());
			for (City d : dl) {
				if (d.getCityName().equals(cityText.getText().toString())) {
					prefixText.setText(d.getPrefix());
					// Example: a 1-character prefix gives a limit of 6, a 2-character prefix a
					// limit of 5.
					InputFilter[] filters = { new InputFilter.LengthFilter(7 - prefixText.getText().toString().length()) };
					numberEdit.setFilters(filters);
					break;
				}
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must come first so getIntent in loadIntentData returns the new extras;
		// loadIntentData then runs again in the onResume that follows.
		setIntent(intent);
		loadIntentData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadIntentData();
	}

	@Override
	protected void closeSelf() {
		if(backType == 0) {
			IntentNavigator.openMainWithFlag0(this);	
		}
		finish();
	}
	
	@Override
	public void onBackPressed() {
		closeSelf();
	}

	@Override
	public void onClick(View v) {
		// Tapping any other control clears focus from the number edit, which runs onFocusChange
		// and its plate-length warning.
		if (v.getId() != R.id.car_add_platenumber_number) {
			numberEdit.clearFocus();
		}
		switch (v.getId()) {
		case R.id.car_add_model_layout:
			IntentNavigator.openCarBrandSelect(this);
			break;
		case R.id.car_add_submit:
			submitCar();
			break;
		case R.id.car_add_date_layout:
			dateDialog.show();
			break;
		case R.id.city_picker_confirm:
			// The index check covers an empty district list, as when the dialog is confirmed
			// without scrolling and syncCityWheels found no match; the prefix wheels are still
			// synced below.
			if(districtWheel.getCurrentItem() < districts.size() && districts.get(districtWheel.getCurrentItem()) != null) {
				cityText.setText(districts.get(districtWheel.getCurrentItem()).getCityName());
				plateCityCode = districts.get(districtWheel.getCurrentItem()).getCityCode();
				// splitPlate keeps only the first character of the district prefix in prefixText
				// and moves the rest into the number edit, so the limit below comes from a
				// 1-character prefix: 7 - 1 = 6.
				splitPlate(districts.get(districtWheel.getCurrentItem()).getPrefix());
				
    			// An InputFilter limits later edits; text already in the edit is not shortened by
    			// setting filters.
    			InputFilter[] filters = {new InputFilter.LengthFilter(7-prefixText.getText().toString().length())};
    			numberEdit.setFilters(filters);
			}
    		//below this is sync operation
			prefixWheel.setCurrentItem(cityWheel.getCurrentItem(), true);
			// removeAll on the list itself empties it in place, keeping the instance held by the
			// adapter.
			prefixCities.removeAll(prefixCities);
			prefixCities.addAll(districts);
			prefixSubWheel.invalidateWheel(true);
			prefixSubWheel.setCurrentItem(districtWheel.getCurrentItem(), true);
			updateSubmitState();
			cityDialog.dismiss();
			break;
		case R.id.city_picker_cancel:
			cityDialog.dismiss();
			break;
		case R.id.car_add_city_layout:
			// Both dialogs stay closed until city data has loaded; a toast is shown instead.
			if(cities.isEmpty() || citiesByParent.isEmpty()){
				StringUtils.showToast(this, R.string.city_info_is_empty);
			}else{
				cityDialog.show();
				// The dialog is shown first, then the wheels are moved to match the current city
				// text.
				syncCityWheels();
			}
			break;
		case R.id.car_add_platenumber_prefix:
			if(cities.isEmpty() || citiesByParent.isEmpty()){
				StringUtils.showToast(this, R.string.city_info_is_empty);
			}else{
				prefixDialog.show();
				syncPrefixWheels();
			}
			break;
		case R.id.car_add_date_confirm:
			dateText.setText(pickedYear + "-"
					+ String.format("%02d", pickedMonth) + "-"
					+ String.format("%02d", pickedDay));
			updateSubmitState();
			dateDialog.dismiss();
			break;
		case R.id.car_add_date_cancel:
			dateDialog.dismiss();
			break;
		case R.id.car_prefix_picker_confirm:
			// With an empty list or an out-of-range sub wheel the prefix is left as is, but the
			// length filter is still reset from the current prefix.
			if(prefixSubWheel.getCurrentItem() < prefixCities.size() && prefixCities.get(prefixSubWheel.getCurrentItem())!= null){
				splitPlate(prefixCities.get(prefixSubWheel.getCurrentItem()).getPrefix());
			}
			InputFilter[] filters = {new InputFilter.LengthFilter(7-prefixText.getText().toString().length())};
			numberEdit.setFilters(filters);
			prefixDialog.dismiss();
			break;
		case R.id.car_prefix_picker_cancel:
			prefixDialog.dismiss();
			break;
		}
	}

	/**
	 * Finds the child entry whose name matches the shown city text, loads its parent's children
	 * into districts, moves both wheels to those positions and restores plateCityCode; break ends
	 * only the inner loop.
	 */
	final void syncCityWheels() {
		for(City cl : cities) {
			List<City> dl = citiesByParent.get(cl.getCityCode());
				for (City d : dl) {
					if (d.getCityName().equals(cityText.getText())) {
						districts.removeAll(districts);
						districts.addAll(citiesByParent.get(cl.getCityCode()));
		    			districtWheel.invalidateWheel(true);
						cityWheel.setCurrentItem(cities.indexOf(cl));
						districtWheel.setCurrentItem(districts.indexOf(d));
						plateCityCode = d.getCityCode();
						break;
						
					}
				}
		}
	}
	
	/**
	 * Works like syncCityWheels but matches on the prefix text and has no break, so the last
	 * matching entry across all cities decides the wheel positions; prefixCities is sorted before
	 * the match's index is taken.
	 */
	final void syncPrefixWheels() {
		for(City cl : cities) {
			List<City> dl = citiesByParent.get(cl.getCityCode());
				for (City d : dl) {
					if (d.getPrefix().equals(prefixText.getText())) {
						prefixCities.removeAll(prefixCities);
						prefixCities.addAll(citiesByParent.get(cl.getCityCode()));		
						Collections.sort(prefixCities, prefixComparator);
                        prefixSubWheel.invalidateWheel(true);
						prefixWheel.setCurrentItem(cities.indexOf(cl));
						prefixSubWheel.setCurrentItem(prefixCities.indexOf(d));
					}
				}
		}		
	}
	
	/**
	 * Requires a non-empty plate, since substring(0, 1) throws on an empty string. Example: "XY"
	 * puts "X" in prefixText and "Y" in the number edit.
	 */
	private void splitPlate(String plate) {
		prefixText.setText(plate.substring(0, 1));
		numberEdit.setText(plate.substring(1, plate.length()));
	}
	
	private void submitCar() {
		// The submitted city code is the one stored when the city was confirmed, not taken from
		// the text shown.
		plateNumber = prefixText.getText().toString() + numberEdit.getText().toString();
		purchaseDate = dateText.getText().toString();
		showProgress(getString(R.string.commit_vehicle_info));
		// The task id is kept so onStop can cancel a submission still in flight;
		// CarAddResponseListener receives the result.
		carTaskId = CarAddService.getInstance().addCar(LoginInfo.getInstance().getUserid(), plateCityCode, plateNumber, vehicleId, purchaseDate,
				new CarAddResponseListener(this));
	}
	
	private void updateSubmitState() {
		boolean isFull = isPlateComplete();
		// Example: a 4-digit year, dash, 2-digit month, dash and 2-digit day make exactly 10
		// characters, as onDateSelected produces; an empty or shorter date keeps the button
		// disabled.
		if (cityText.getText().length() != 0
				&& dateText.getText().length() == 10 && isFull
				&& modelText.getText().length() != 0) {
			// Clickable is switched along with the background, so a disabled button ignores taps
			// rather than only looking gray.
			submitButton.setBackgroundResource(R.drawable.btn_blue);
			submitButton.setClickable(true);
		} else {
			submitButton.setBackgroundResource(R.drawable.btn_gray);
			submitButton.setClickable(false);
		}
	}
	
	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}
	
	@Override
	public void onScrollingFinished(WheelView wheel) {
		// When a first wheel stops, its second wheel is refilled with the selected city's children
		// and reset to item 0; only the prefix list is sorted, while the district list keeps
		// bindCities order.
		switch (wheel.getId()) {
		case R.id.city_picker_first:
			districts.removeAll(districts);
			// citiesByParent holds a key for every level-1 city, so this lookup returns a list
			// even for a city without children.
			districts.addAll( citiesByParent.get(cities.get(wheel.getCurrentItem()).getCityCode()));	
			districtWheel.invalidateWheel(true);
			districtWheel.setCurrentItem(0, true);
			break;
		case R.id.car_prefix_picker_first:
			prefixCities.removeAll(prefixCities);
			prefixCities.addAll(citiesByParent.get(cities.get(wheel.getCurrentItem()).getCityCode()));		
			Collections.sort(prefixCities, prefixComparator);
			prefixSubWheel.invalidateWheel(true);
			prefixSubWheel.setCurrentItem(0, true);
			break;		
		}
		
	}

	@Override
	public void onDateSelected(int year, int month, int day) {
		pickedYear = year;
		pickedMonth = month;
		pickedDay = day;
		// Month and day are zero-padded, e.g. 3 and 7 become 03 and 07, giving the 10-character
		// form updateSubmitState checks for.
		dateText.setText(pickedYear + "-" + String.format("%02d", pickedMonth) + "-"
				+ String.format("%02d", pickedDay));
		updateSubmitState();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue) {
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		updateSubmitState();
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
		// On leaving the number edit, a plate that has a prefix but is not 7 characters long
		// raises an error toast.
		if (!hasFocus && prefixText.getText().toString().length() != 0) {
			if (!isPlateComplete()) {
				showErrorToastRes(R.string.car_number_error);
			}
		}

		// Only numberEdit registers this listener, so the cast holds.
		final EditText text = (EditText) v;
		if (hasFocus && text.getText().length() == 0) {
			// The hint is stashed in the tag and cleared while the empty edit has focus, then
			// restored from the tag if the edit is still empty on blur.
			text.setTag(text.getHint().toString());
			text.setHint("");
		} else if (!hasFocus && text.getText().length() == 0 && text.getTag() != null) {
			text.setHint(text.getTag().toString());
		}
	}
	
	private boolean isPlateComplete() {
		int pl = prefixText.getText().toString().length();
		int nl = numberEdit.getText().toString().length();
		// Example: a 1-character prefix with 6 characters typed gives 7, so the plate is complete;
		// 5 or 7 typed characters are not.
		return (pl+nl == 7);
	}
	
	private void cancelCityTask() {
		// Cancels only when the stored id is still running.
		if (CityListService.getInstance().isTaskRunning(cityTaskId)) {
			CityListService.getInstance().cancelTaskWithId(cityTaskId);
		}
	}
	private void cancelCarTask() {
		if (CarAddService.getInstance().isTaskRunning(carTaskId)) {
			CarAddService.getInstance().cancelTaskWithId(carTaskId);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Cancelling the city task leaves the lists empty, so the next loadIntentData starts a new
		// fetch.
		cancelCityTask();
		cancelCarTask();
	}
}
