/*
 * Static helpers that start the app's screens from a calling activity. Each builds or receives an
 * Intent, sets the target class and copies its arguments into extras under string keys that the
 * target screens must read with the same names. Methods that take an Intent reuse the caller's
 * object, often one from buildCarIntent, and only set its class. The main-screen methods carry an
 * integer under intent_extra_home_flag (0, 1, 2, 4 or 5). Only openTutorial, openHome and
 * openMainPage finish the caller; every other method leaves it on the back stack beneath the new
 * screen.
 */
package com.netease.ntesci.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.netease.ntesci.R;
import com.netease.ntesci.activity.AddInsuranceOrderActivity;
import com.netease.ntesci.activity.AllInsuranceOrderActivity;
import com.netease.ntesci.activity.CarAddActivity;
import com.netease.ntesci.activity.CarBrandSelectActivity;
import com.netease.ntesci.activity.CarDetailActivity;
import com.netease.ntesci.activity.CarLineSelectActivity;
import com.netease.ntesci.activity.CarModelSelectActivity;
import com.netease.ntesci.activity.CarSearchPCActivity;
import com.netease.ntesci.activity.CarSearchResultActivity;
import com.netease.ntesci.activity.ImproveCarInfoActivity;
import com.netease.ntesci.activity.InsuranceNewCarActivity;
import com.netease.ntesci.activity.MainActivity;
import com.netease.ntesci.activity.MyInsuranceOrderActivity;
import com.netease.ntesci.activity.RegistrationActivity;
import com.netease.ntesci.activity.TutorialActivity;
import com.netease.ntesci.activity.VehicleInfoActivity;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.CarLine;
import com.netease.ntesci.model.VehicleInfo;

/**
 * Providing navigation methods for switch between activities
 */
public class IntentNavigator {

	/**
	 * Open tutorial activity
	 */
	public static void openTutorial(Activity sourceActivity) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, TutorialActivity.class);
		activityBack.startActivity(intent);

		// Finishing after the start makes the tutorial replace this screen, so Back does not
		// return to it.
		activityBack.finish();
	}

	/**
	 * open home activity
	 */
	public static void openHome(Activity sourceActivity) {
		final Activity activityBack = sourceActivity;
		activityBack.startActivity(new Intent(activityBack, MainActivity.class));
		// This only takes effect when called right after startActivity, and it swaps the default
		// transition for the page_left animations.
		activityBack.overridePendingTransition(R.anim.page_left_in,
				R.anim.page_left_out);
		// The caller is closed, so Back from the main screen does not come back here.
		activityBack.finish();
	}

	/**
	 * Open home activity with extra id 1
	 */
	public static void openMainWithFlag1(Activity sourceActivity) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, MainActivity.class);
		// Unlike openHome, the caller is not finished and no animation is set; openMainWithFlag0,
		// 1 and 5 differ only in the flag value.
		intent.putExtra("intent_extra_home_flag", 1);
		activityBack.startActivity(intent);
	}

	/**
	 * Open home activity with extra id 5
	 */
	public static void openMainWithFlag5(Activity sourceActivity) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, MainActivity.class);
		intent.putExtra("intent_extra_home_flag",
				5);
		activityBack.startActivity(intent);
	}

	/**
	 * Open home activity with extra id 0
	 */
	public static void openMainWithFlag0(Activity sourceActivity) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, MainActivity.class);
		intent.putExtra("intent_extra_home_flag",
				0);
		activityBack.startActivity(intent);
	}

	/**
	 * Open car brand select activity and put intent data into activity
	 */
	public static void openCarBrandSelect(Activity sourceActivity) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, CarBrandSelectActivity.class);
		// The only extra is this fixed origin marker; no brand or car data is passed to the brand
		// list.
		intent.putExtra("intent_extra_car_brand_select_from",
				"from_car_add_activity");

		activityBack.startActivity(intent);
	}

	/**
	 * Open car line select activity and put intent data into activity
	 */
	public static void openCarLineSelect(Activity sourceActivity,
			String brandId, String carBrandName, String carBrandPicUrl) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, CarLineSelectActivity.class);
		// All three strings are stored as given, nulls included, and openCarModelSelect reuses the
		// brand name key.
		intent.putExtra("intent_extra_car_brand_id", brandId);
		intent.putExtra("intent_extra_car_brand_name", carBrandName);
		intent.putExtra("intent_extra_car_brand_pic_url", carBrandPicUrl);
		activityBack.startActivity(intent);
	}

	/**
	 * Open car model select activity and put intent data into activity
	 */
	public static void openCarModelSelect(Activity sourceActivity, String carBrandName,
			CarLine carLine) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, CarModelSelectActivity.class);
		intent.putExtra("intent_extra_car_brand_name", carBrandName);
		// Only the name, family id and picture URL of the CarLine are copied, so a null carLine
		// throws NullPointerException before any screen starts.
		intent.putExtra("intent_extra_car_line_name",
				carLine.getName());
		intent.putExtra("intent_extra_car_line_family_id",
				carLine.getFamilyId());
		intent.putExtra("intent_extra_car_line_pic_url",
				carLine.getPicUrl());
		activityBack.startActivity(intent);
	}

	/**
	 * Open car search result activity and put intent data into activity
	 */
	public static void openCarSearchResult(Activity sourceActivity, String jsonStr) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, CarSearchResultActivity.class);
		final Bundle value = new Bundle();
		// A Bundle merged with putExtras gives the same extra that putExtra would. openCarSearchPC
		// uses the same key, so one JSON string can feed either screen.
		value.putString("intent_extra_car_search_result", jsonStr);
		intent.putExtras(value);

		activityBack.startActivity(intent);
	}

	/**
	 * Open car search PC activity and put intent data into activity
	 */
	public static void openCarSearchPC(Activity sourceActivity, String jsonStr) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, CarSearchPCActivity.class);
		final Bundle value = new Bundle();
		value.putString("intent_extra_car_search_result", jsonStr);
		intent.putExtras(value);
		activityBack.startActivity(intent);
	}

	/**
	 * Build car intent including brand, line, model and vehicle id
	 */
	public static Intent buildCarIntent(String brandName, String lineName,
			String modelName, String vehicleId) {
		// The Intent has no target, so openCarDetail or another Intent-taking method must set the
		// class before it is started. The brand and line keys match those of openCarModelSelect.
		Intent intent = new Intent();

		intent.putExtra("intent_extra_car_brand_name", brandName);
		intent.putExtra("intent_extra_car_line_name", lineName);
		intent.putExtra("intent_extra_car_model_name", modelName);
		intent.putExtra("intent_extra_car_vehicle_id", vehicleId);
		return intent;
	}

	/**
	 * Open car detail activity
	 */
	public static void openCarDetail(Activity sourceActivity, Intent intent) {
		final Activity activityBack = sourceActivity;
		// setClass changes the caller's Intent in place and keeps its extras, so reusing that
		// object later still points at CarDetailActivity.
		intent.setClass(activityBack, CarDetailActivity.class);
		activityBack.startActivity(intent);
	}

	/**
	 * Open car detail activity from violation
	 */
	public static void openCarDetailFromViolation(Activity sourceActivity, CarInfo carInfo) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, CarDetailActivity.class);
		Bundle zipCarInfo = new Bundle();
		// putSerializable compiles only because CarInfo is Serializable. Every method here that
		// passes a CarInfo uses the same intent_extra_car_info key.
		zipCarInfo.putSerializable("intent_extra_car_info", carInfo);

		intent.putExtras(zipCarInfo);
		// This boolean sets this entry apart from a CarInfo sent by the other methods;
		// openCarDetail does not add it.
		intent.putExtra("extra_from_violation", true);

		activityBack.startActivity(intent);
	}

	/**
	 * Open car add activity
	 */
	public static void openCarAdd(Activity sourceActivity, Intent intent) {
		final Activity activityBack = sourceActivity;
		// As in openCarDetail, the caller's Intent is retargeted in place and its extras are kept.
		intent.setClass(activityBack, CarAddActivity.class);
		activityBack.startActivity(intent);
	}

	/**
	 * Open home activity with extra id 2
	 */
	public static void openMainWithFlag2(Activity sourceActivity, Intent intent) {
		final Activity activityBack = sourceActivity;
		intent.setClass(activityBack, MainActivity.class);
		// Extras already in the Intent stay, and any home flag already present is overwritten with
		// 2.
		intent.putExtra("intent_extra_home_flag",
				2);
		activityBack.startActivity(intent);
	}

	/**
	 * Open insurance new car activity
	 */
	public static void openInsuranceNewCar(Activity sourceActivity, Intent intent) {
		final Activity activityBack = sourceActivity;
		intent.setClass(activityBack, InsuranceNewCarActivity.class);
		activityBack.startActivity(intent);
	}

	/**
	 * Open my insurance order activity
	 */
	public static void openMyInsuranceOrder(Activity sourceActivity, Intent intent) {
		final Activity activityBack = sourceActivity;
		// This is the same target as openCarInfoQuery, but here the caller decides every extra.
		intent.setClass(activityBack, MyInsuranceOrderActivity.class);
		activityBack.startActivity(intent);
	}

	/**
	 * Open registration activity
	 */
	public static void openRegistration(Activity sourceActivity, Intent intent) {
		final Activity activityBack = sourceActivity;
		intent.setClass(activityBack, RegistrationActivity.class);
		activityBack.startActivity(intent);
	}

	/**
	 * Open improve car info activity
	 */
	public static void openImproveCarInfo(Activity sourceActivity,
			String carId, boolean fromMyCar) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, ImproveCarInfoActivity.class);
		intent.putExtra("intent_extra_car_id", carId);
		intent.putExtra("extra_from_my_car", fromMyCar);
		// This is set to true on every call, whatever the value of fromMyCar.
		intent.putExtra("extra_from_car_add_activity", true);
		activityBack.startActivity(intent);
	}

	/**
	 * Open improve car info activity with car info
	 */
	public static void openImproveCarInfoWithInfo(Activity sourceActivity,
			CarInfo carInfo) {
		final Activity activityBack = sourceActivity;
		Intent intent = new Intent(activityBack, ImproveCarInfoActivity.class);
		Bundle zipCarInfo = new Bundle();
		// Unlike openImproveCarInfo, no car id or origin flags are sent, only the whole CarInfo.
		zipCarInfo.putSerializable("intent_extra_car_info", carInfo);

		intent.putExtras(zipCarInfo);

		activityBack.startActivity(intent);
	}

	/**
	 * Open car insurance order activity
	 */
	public static void openAllInsuranceOrder(Activity sourceActivity, CarInfo carInfo) {
		final Activity sourceActivity2 = sourceActivity;
		Intent intent = new Intent(sourceActivity2, AllInsuranceOrderActivity.class);
		Bundle zipCarInfo = new Bundle();
		zipCarInfo.putSerializable("intent_extra_car_info", carInfo);

		intent.putExtras(zipCarInfo);
		sourceActivity2.startActivity(intent);
	}

	/**
	 * Open add insurance order activity
	 */
	public static void openAddInsuranceOrder(Activity sourceActivity,CarInfo info) {
		final Activity sourceActivity2 = sourceActivity;
		Intent intent = new Intent(sourceActivity2, AddInsuranceOrderActivity.class);
		Bundle zipCarInfo = new Bundle();
		zipCarInfo.putSerializable("intent_extra_car_info", info);
		intent.putExtras(zipCarInfo);
		sourceActivity2.startActivity(intent);
	}

	/**
	 * Open vehicle info activity
	 */
	public static void openVehicleInfo(Activity sourceActivity, VehicleInfo vehicleInfo) {
		final Activity sourceActivity2 = sourceActivity;
		Intent intent = new Intent(sourceActivity2, VehicleInfoActivity.class);
		Bundle bundle = new Bundle();
		// VehicleInfo travels under its own key, intent_extra_vehicle_info, not the CarInfo key.
		bundle.putSerializable("intent_extra_vehicle_info", vehicleInfo);

		intent.putExtras(bundle);
		sourceActivity2.startActivity(intent);
	}

	/**
	 * Back to the main screen on the order list (flag 4), closing the calling screen.
	 */
	public static void openMainPage(Activity sourceActivity) {
		Intent intent = new Intent(sourceActivity, MainActivity.class);
		// With CLEAR_TOP and SINGLE_TOP, if MainActivity is already in the task, the screens above
		// it are finished and it receives this Intent through onNewIntent instead of being
		// recreated. Otherwise a new instance starts.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("intent_extra_home_flag", 4);
		sourceActivity.startActivity(intent);
		// The caller is finished as well, which also covers the case where it is not above
		// MainActivity in the task.
		sourceActivity.finish();
	}

	/**
	 * Open the insurance query of a car (its policies and insurer)
	 */
	public static void openCarInfoQuery(Activity sourceActivity, CarInfo carInfo) {
		Intent intent = new Intent(sourceActivity, MyInsuranceOrderActivity.class);
		// putExtra with a Serializable stores the same extra as the Bundle route used elsewhere,
		// under the shared CarInfo key.
		intent.putExtra("intent_extra_car_info", carInfo);
		sourceActivity.startActivity(intent);
	}
}
