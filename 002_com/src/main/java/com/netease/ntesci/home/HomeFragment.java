/*
 * Home screen showing the chosen city's weather, the user's car list, a promotion banner and an
 * optional popup, and letting the user call service numbers from a per-car dialog. onCreateView
 * binds the views, builds the car and call dialogs and starts location updates. onResume registers
 * the network receiver and starts the car, weather, promotion and version loads; onPause
 * unregisters the receiver and cancels the location and network work. Network replies come back
 * through listener objects in this package, which reach the fragment through the static bridge
 * methods and package fields such as lastBgUrl, carList and cityNameText. Weather is cached per
 * city code and fetched again only when the time rules in loadWeather call for it.
 */
package com.netease.ntesci.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.activity.CitySelectActivity;
import com.netease.ntesci.app.BaseFragment;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.cache.CarInfoSync;
import com.netease.ntesci.cache.LifeInfoCache;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LifeInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.MainActivityConfig;
import com.netease.ntesci.service.CarInfoService;
import com.netease.ntesci.service.CheckVersionService;
import com.netease.ntesci.service.ConfigService;
import com.netease.ntesci.service.LifeInfoService;
import com.netease.ntesci.service.response.ConfigResponse;
import com.netease.ntesci.update.UpdateDialog;
import com.netease.ntesci.util.FadeInBitmapDisplayer;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.util.ShareState;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.CircleImageView;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.common.util.StringUtils;
import com.netease.tech.analysis.MobileAnalysis;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class HomeFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	private static final String TAG = "HomeFragment";
	int cityState = 0;
	/**
	 * 0 means the stored value has not been read yet; isCityLocated loads it from AppPreferences
	 * once and treats 2 as true.
	 */
	int animCarState = 0;
	/**
	 * Ids returned by the services, kept so a running request can be checked and cancelled. A new
	 * weather request cancels the previous one, while a new car request is skipped if one is still
	 * running.
	 */
	private long carTaskId;
	private long weatherTaskId;
	private NetworkReceiver networkReceiver;
	private IntentFilter intentFilter;
	private List<MainActivityConfig> mainActivityConfigs;
	private MainActivityConfig popupConfig;
	private MainActivityConfig promotionConfig;
	private View rootView;
	/**
	 * Background loads fade in over 300 ms and are cached in memory and on disk; these options are
	 * used only when the URL differs from lastBgUrl.
	 */
	private final DisplayImageOptions bgImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new FadeInBitmapDisplayer(300, true, true, true)).build();
	private ImageView bgImage;
	TextView cityNameText;
	private ImageView dotRightImage;
	private RelativeLayout weatherLayout;
	private TextView weatherText;
	private ImageView weatherIcon;
	private TextView highTempText;
	private TextView lowTempText;
	private LinearLayout controlLayout;
	private TextView drivingText;
	private TextView lastCharText;
	private TextView washCarText;
	private TextView aqiText;
	private ImageView weatherAlertIcon;
	private ImageView addCarImage;
	private RelativeLayout carLayout;
	private Gallery carGallery;
	/**
	 * Starts empty in initData and is replaced by showCarList, which stores an empty list in place
	 * of null.
	 */
	List<CarInfo> carList;
	private CarListAdapter carListAdapter;
	private ImageView arrowLeft;
	private ImageView arrowRight;
	private RelativeLayout promotionLayout;
	private ImageView promotionImage;
	private TextView promotionTitle;
	private TextView promotionContent;
	private ImageView closePromotion;
	/**
	 * Index into carList for the car whose dialog is open; the rescue, insurance and notification
	 * clicks read it.
	 */
	int selectedCarPosition;
	private BaseDialog carDialog;
	private RelativeLayout rescueLayout;
	private RelativeLayout violationLayout;
	private RelativeLayout maintainLayout;
	private RelativeLayout insuranceLayout;
	private RelativeLayout notificationLayout;
	private TextView rescueTel;
	private TextView violationTel;
	private TextView maintainTel;
	private TextView insuranceTel;
	private TextView notificationTel;
	private TextView cancelText;
	private BaseDialog callDialog;
	private TextView callTelText;
	private TextView cancelCallText;
	AMapLocationClient locationClient;
	HomeLocationListener locationListener;
	int screenWidth;
	Context appContext;
	private ProgressDialog progressDialog;
	BaseDialog homeDialog;
	ImageView homeDialogImage;
	CircleImageView avatarView;
	UpdateDialog updateDialog;
	private AMapLocationClientOption locationOption;

	/**
	 * Package-level bridges that let listener classes in this package, such as CityWeatherRunnable
	 * and LifeInfoListener, reach private methods.
	 */
	static PackageInfo fetchAppInfo(HomeFragment fragment, Context context) {
		return fragment.getAppInfo(context);
	}

	static void displayWeather(HomeFragment fragment, LifeInfo info) {
		fragment.showWeather(info);
	}

	static void displayHomeDialog(HomeFragment fragment,
			MainActivityConfig config) {
		fragment.showHomeDialogAgain(config);
	}

	static void reloadWeather(HomeFragment fragment, String cityName) {
		fragment.loadWeatherForCity(cityName);
	}

	static void displayCarList(HomeFragment fragment, List list) {
		fragment.showCarList(list);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Order matters: initViews fills the view fields that bindListeners and initData then use.
		rootView = inflater.inflate(R.layout.home_fragment, container, false);
		initViews();
		bindListeners();
		initData();
		return rootView;
	}

	private void initViews() {
		bgImage = (ImageView) rootView.findViewById(R.id.fragmentContainer_mainbg);
		cityNameText = (TextView) rootView.findViewById(R.id.tv_cityname);
		dotRightImage = (ImageView) rootView.findViewById(R.id.iv_dot_right);
		weatherLayout = (RelativeLayout) rootView.findViewById(R.id.rl_weather);
		weatherText = (TextView) rootView.findViewById(R.id.tv_weather);
		weatherIcon = (ImageView) rootView.findViewById(R.id.iv_weather_icon);
		highTempText = (TextView) rootView.findViewById(R.id.tv_highest);
		// Only the high-temperature text gets the number font loaded from the app assets.
		Typeface typeface = Typeface.createFromAsset(getActivity()
				.getApplicationContext().getAssets(), "fonts/num.ttf");
		highTempText.setTypeface(typeface);
		lowTempText = (TextView) rootView.findViewById(R.id.tv_lowest);
		controlLayout = (LinearLayout) rootView.findViewById(R.id.ll_control);
		drivingText = (TextView) rootView.findViewById(R.id.tv_driving);
		lastCharText = (TextView) rootView.findViewById(R.id.tv_last_char);
		washCarText = (TextView) rootView.findViewById(R.id.tv_washcar);
		aqiText = (TextView) rootView.findViewById(R.id.tv_aqi);
		weatherAlertIcon = (ImageView) rootView.findViewById(R.id.iv_weather_alert);
		carLayout = (RelativeLayout) rootView.findViewById(R.id.rl_car);
		carGallery = (Gallery) rootView.findViewById(R.id.gallery_car);
		carListAdapter = new CarListAdapter(this);
		carGallery.setAdapter(carListAdapter);
		arrowLeft = (ImageView) rootView.findViewById(R.id.iv_arrow_left);
		arrowRight = (ImageView) rootView.findViewById(R.id.iv_arrow_right);
		promotionLayout = (RelativeLayout) rootView.findViewById(R.id.rl_promotion);
		promotionImage = (ImageView) rootView.findViewById(R.id.iv_arrow_promotion);
		promotionTitle = (TextView) rootView.findViewById(R.id.tv_promotion_title);
		promotionContent = (TextView) rootView.findViewById(R.id.tv_promotion_content);
		closePromotion = (ImageView) rootView.findViewById(R.id.iv_close_promotion);
		addCarImage = (ImageView) rootView.findViewById(R.id.iv_add_car);

	}

	private void bindListeners() {
		cityNameText.setOnClickListener(this);
		dotRightImage.setOnClickListener(this);
		carGallery.setOnItemSelectedListener(this);
		arrowLeft.setOnClickListener(this);
		arrowRight.setOnClickListener(this);
		closePromotion.setOnClickListener(this);
		promotionLayout.setOnClickListener(this);
	}

	private void initData() {
		cityNameText.setText(AppPreferences.getInstance2().getCity());
		networkReceiver = new NetworkReceiver(this);
		// The receiver listens for the custom home action and for connectivity changes, but it is
		// registered only in onResume and unregistered in onPause.
		intentFilter = new IntentFilter(
				"com.netease.ntespm.action_home_fragment_show_activity");
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		carList = new ArrayList<CarInfo>();
		initCarDialog();
		initCallDialog();
		// appContext must be set before the screen width is computed from it.
		appContext = getActivity().getApplicationContext();
		this.screenWidth = StringUtils.getScreenWidth(this.appContext);
		// Location starts once per view creation; onPause stops it and drops the client.
		startLocation();

	}

	/**
	 * The preference is read only while the cached value is 0, so once a nonzero value is cached,
	 * later changes to the stored value are not seen.
	 */
	final boolean isCityLocated() {
		if (animCarState == 0) {
			animCarState = AppPreferences.getInstance2().getHasShowAnimCar();
		}
		return animCarState == 2;
	}


	/**
	 * Maps the displayed city name to a city code through the shared city preferences; an unknown
	 * name yields null, which loadWeather turns into a retry.
	 */
	private void loadWeatherForCity(String cityName) {
		SharedPreferences tpreferences = getActivity().getSharedPreferences(
				"sharedpreference_city", Context.MODE_MULTI_PROCESS);
		String cityCode = tpreferences.getString(cityName, null);
		loadWeather(cityCode);
	}

	private void loadWeather(String cityCode) {
		// No code yet: retry in 300 ms through CityWeatherRunnable, which rereads the city name
		// each time. This repeats until a code is found or the fragment is no longer added.
		if (cityCode == null) {
			weatherLayout.postDelayed(new CityWeatherRunnable(this), 300);
		} else {
			// The first cached entry, if any, is shown right away so the screen has data before
			// any request returns.
			LifeInfoCache lifeInfoCache = new LifeInfoCache(getActivity());
			List<LifeInfo> infos = lifeInfoCache.loadLifeInfos(cityCode);
			if (infos.size() > 0) {
				LifeInfo info = infos.get(0);
				showWeather(info);
			}
			// Only one weather request is kept in flight; the older one is cancelled.
			if (LifeInfoService.getInstance().isTaskRunning(weatherTaskId)) {
				LifeInfoService.getInstance().cancelTaskWithId(weatherTaskId);
			}

			long lastUpdate = AppPreferences.getInstance2().getLifeUpdateTime(
					cityCode);
			long currentSysTime = System.currentTimeMillis();
			Date dlast = new Date(lastUpdate);
			Date dnow = new Date(currentSysTime);
			boolean needReq = true;
			
				// Refresh after three hours or once a 6:00, 18:00 or overnight boundary was crossed
				if (lastUpdate == 0
						|| currentSysTime <= lastUpdate
						|| (currentSysTime - lastUpdate) >= (3 * 60 * 60 * 1000)
						|| (dnow.getHours() >= 6 && dlast.getHours() < 6)
						|| (dnow.getHours() >= 18 && dlast.getHours() < 18)
						|| (dnow.getHours() < 3 && dlast.getHours() >= 21)) {
					// Example: a last update at 17:40 and now 18:05 is only 25 minutes apart, but
					// now is at or past 18 and the last update was before 18, so a request goes
					// out. A last update at 23:00 with now 01:30 refreshes through the overnight
					// rule. A stored time of 0, or one at or after now, also forces a refresh.
					needReq = true;
				} else {
					// Example: a last update at 10:00 with now 12:30 is under three hours and
					// crosses no boundary, so the cached data stays.
					needReq = false;
				}
			
			Log.d("devuser",
					(needReq ? "need update last:" : "no need update last:")
							+ dlast + "|now:" + dnow);
			if (needReq) {
				// LifeInfoListener saves the reply and the update time, which the next call here
				// compares against.
				weatherTaskId = LifeInfoService.getInstance().fetchLifeInfo(cityCode,
						new LifeInfoListener(this, lifeInfoCache, cityCode));
			}
		}
	}

	/**
	 * Null info leaves the screen unchanged. The control row and its texts are hidden first each
	 * time, so an empty or unmatched control value leaves them hidden.
	 */
	private void showWeather(LifeInfo info) {
		if (info != null) {
			controlLayout.setVisibility(View.INVISIBLE);
			drivingText.setVisibility(View.INVISIBLE);
			lastCharText.setVisibility(View.INVISIBLE);
			weatherLayout.setVisibility(View.VISIBLE);
			loadBgImage(info.getBgImgUrl());
			weatherText.setText(info.getWeather().getStatus());
			weatherIcon.setImageResource(info.getWeatherIconResId());
			highTempText.setText("" + info.getWeather().getHighTemp());
			lowTempText.setText("" + info.getWeather().getLowTemp());
			// With a comma, the value is trimmed and then split. "3,8" gives two items, shown in
			// drivingText and lastCharText. "3," gives one item, because split drops trailing
			// empty strings, so only lastCharText shows. Three or more items leave the row hidden.
			if (!info.getControl().equals("")) {
				if (info.getControl().contains(",")) {
					String[] controlItem = info.getControl().trim().split(",");
					if (controlItem.length == 1) {
						controlLayout.setVisibility(View.VISIBLE);
						drivingText.setVisibility(View.GONE);
						lastCharText.setVisibility(View.VISIBLE);
						lastCharText.setText(controlItem[0]);
					} else if (controlItem.length == 2) {
						controlLayout.setVisibility(View.VISIBLE);
						drivingText.setVisibility(View.VISIBLE);
						lastCharText.setVisibility(View.VISIBLE);
						drivingText.setText(controlItem[0]);
						lastCharText.setText(controlItem[1]);
					}
				} else {
					// Without a comma, "0" picks one fixed label and any other value picks the
					// other.
					if (info.getControl().equals("0")) {
						controlLayout.setVisibility(View.VISIBLE);
						drivingText.setVisibility(View.GONE);
						lastCharText.setVisibility(View.VISIBLE);
						lastCharText.setText("\u53cc\u53f7");

					} else {
						controlLayout.setVisibility(View.VISIBLE);
						drivingText.setVisibility(View.GONE);
						lastCharText.setVisibility(View.VISIBLE);
						lastCharText.setText("\u5355\u53f7");
					}
				}
			}

			washCarText.setText(info.getWashindex());
			aqiText.setText(info.getAirQuality());

			weatherAlertIcon.setImageResource(info.getAlertIconResId());
		}
	}

	/**
	 * Written by BgImageLoadListener only after a load completes, so a URL whose load failed or
	 * was cancelled still counts as new on the next call.
	 */
	String lastBgUrl = "";

	/**
	 * An empty URL leaves the current background in place. A new URL loads with the fade-in
	 * options and a listener that records it. The URL already shown is displayed again with the
	 * loader's default options and no listener.
	 */
	private void loadBgImage(String url) {
		if (!TextUtils.isEmpty(url)) {
			if (!lastBgUrl.equals(url)) {
				ImageLoader.getInstance().displayImage(url, bgImage, bgImageOptions,
						new BgImageLoadListener(this, url));
				return;
			}
			ImageLoader.getInstance().displayImage(url, bgImage);
		}
	}

	private void loadCarList() {
		// The cached car text for this user goes with the request, and CarInfoListener gets the
		// same sync object and uid to handle the reply.
		CarInfoSync carInfoSync = new CarInfoSync(getActivity());
		String uid = LoginInfo.getInstance().getUserid();
		// A request that is still running is left alone rather than restarted.
		if (!CarInfoService.getInstance().isTaskRunning(carTaskId)) {
			carTaskId = CarInfoService.getInstance().fetchCarInfo(
					uid,
					carInfoSync.queryCarText(uid),
					new CarInfoListener(this, carInfoSync, uid));
		}
	}

	/**
	 * The car area becomes visible even for an empty or null list; the adapter is switched to its
	 * empty state in that case.
	 */
	private void showCarList(List<CarInfo> carList) {
		carLayout.setVisibility(View.VISIBLE);
		this.carList = carList != null ? carList : new ArrayList<CarInfo>();
		carListAdapter.setEmptyState(this.carList == null || this.carList.size() == 0);
		carListAdapter.notifyDataSetChanged();
		// updateCarArrows calls carList.size(), so a null list is stored as an empty one above.
		updateCarArrows(carGallery.getSelectedItemId());
	}

	/**
	 * Runs only while the banner is not visible, so a banner already shown is not refreshed. Once
	 * the user closes the banner, the hasClosedHomeActivity preference keeps it off.
	 */
	final void loadPromotion() {
		if (promotionLayout.getVisibility() != View.VISIBLE) {
			promotionLayout.setVisibility(View.GONE);
			if (!AppPreferences.getInstance2().hasClosedHomeActivity()) {
				ConfigResponse configResponse = ConfigService.getInstance()
						.getConfig();
				if (configResponse != null
						&& configResponse.getApp_mainActivity() != null) {
					LogHelper.logError(TAG,
							"configResponse!=null----" + configResponse
									+ configResponse.getApp_mainActivity());
					mainActivityConfigs = configResponse.getApp_mainActivity();
					// Entries are scanned only when there are at most two. Type "0" fills and
					// shows the banner, and a later type "0" entry overwrites an earlier one. Type
					// "1" with a picture goes to showHomeDialog. Other types are ignored.
					if (mainActivityConfigs != null && mainActivityConfigs.size() <= 2) {
						promotionLayout.setVisibility(View.GONE);
						for (MainActivityConfig temp : mainActivityConfigs) {
							LogHelper.logError(TAG,
									"temp.getType()=" + temp.getType());
							if (temp != null && temp.getType() != null
									&& temp.getType().equals("0")) {
								promotionConfig = temp;
								promotionLayout.setVisibility(View.VISIBLE);
								if (temp.getPicUrl() != null && promotionImage != null) {
									ImageLoader.getInstance().displayImage(temp.getPicUrl(), promotionImage);
								}
								if (temp.getTitle() != null && promotionTitle != null) {
									promotionTitle.setText(temp.getTitle());
								}
								if (temp.getDesc() != null && promotionContent != null) {
									promotionContent.setText(temp.getDesc());
								}
							} else if (temp != null && temp.getType() != null
									&& temp.getType().equals("1")) {
								if (temp.getPicUrl() != null) {
									popupConfig = temp;
									// Every type "1" entry with a picture calls showHomeDialog,
									// but the ShareState flag lets only the first call build a
									// dialog.
									showHomeDialog(popupConfig);
								}
							}
						}
					}
				} else {
					LogHelper.logError(TAG, "invalid configResponse");
				}
			}
		}
	}

	private void initCarDialog() {
		carDialog = new DialogBuilder(getActivity())
				.setDirection(DialogOrientation.SCALEOUT).setCancelable(true)
				.setGravity(Gravity.CENTER).build();
		carDialog.setOnDismissListener(new UpdateDismissListener(this));
		carDialog.setContentView(R.layout.dialog_align_bottom);
		// These lookups search the dialog's content, so setContentView must run before them.
		rescueLayout = (RelativeLayout) carDialog.findViewById(R.id.jiuyuan_layout);
		violationLayout = (RelativeLayout) carDialog.findViewById(R.id.weizhang_layout);
		maintainLayout = (RelativeLayout) carDialog.findViewById(R.id.maintain_layout);
		insuranceLayout = (RelativeLayout) carDialog.findViewById(R.id.insurance_layout);
		notificationLayout = (RelativeLayout) carDialog.findViewById(R.id.notification_layout);
		rescueTel = (TextView) carDialog.findViewById(R.id.jiuyuan_telnum);
		violationTel = (TextView) carDialog.findViewById(R.id.weizhang_telnum);
		maintainTel = (TextView) carDialog.findViewById(R.id.maintain_telnum);
		insuranceTel = (TextView) carDialog.findViewById(R.id.insurance_telnum);
		notificationTel = (TextView) carDialog.findViewById(R.id.notification_telnum);
		cancelText = (TextView) carDialog.findViewById(R.id.cancel);
		rescueLayout.setOnClickListener(this);
		violationLayout.setOnClickListener(this);
		maintainLayout.setOnClickListener(this);
		insuranceLayout.setOnClickListener(this);
		notificationLayout.setOnClickListener(this);
		cancelText.setOnClickListener(this);
	}

	/**
	 * A null or empty line1 shows the car-info query label, and onClick compares against that
	 * label to open the query page instead of calling. An empty line3 or line4 shows the
	 * add-insurance label in colour t3, which onClick compares against to open the
	 * improve-car-info page. Real values show in t1 and are offered for calling.
	 */
	final void showCarDialog(String line1, String line3, String line4) {
		String str_line1 = line1;
		if (str_line1 == null || str_line1.equals("")) {
			str_line1 = getString(R.string.view_car_info_query);
		}

		rescueTel.setText(str_line1);

		if (line3 == null || line3.equals("")) {
			insuranceTel.setText(getResources().getString(R.string.addInsuranceText));
			insuranceTel.setTextColor(getResources().getColor(R.color.t3));
		} else {
			insuranceTel.setText(line3);
			insuranceTel.setTextColor(getResources().getColor(R.color.t1));
		}

		if (line4 == null || line4.equals("")) {
			notificationTel.setText(getResources().getString(R.string.addInsuranceText));
			notificationTel.setTextColor(getResources().getColor(R.color.t3));
		} else {
			notificationTel.setText(line4);
			notificationTel.setTextColor(getResources().getColor(R.color.t1));
		}

		carDialog.show();
	}

	private void dismissCarDialog() {
		carDialog.dismiss();
	}

	private void initCallDialog() {
		callDialog = new DialogBuilder(getActivity())
				.setDirection(DialogOrientation.HORIZONAL)
				.setGravity(Gravity.CENTER).setCancelable(true).build();
		callDialog.setContentView(R.layout.dialog_operator_call);
		callTelText = (TextView) callDialog.findViewById(R.id.tv_call_tel);
		cancelCallText = (TextView) callDialog.findViewById(R.id.tv_cancel_call);
		callTelText.setOnClickListener(this);
		cancelCallText.setOnClickListener(this);
	}

	/**
	 * The number is put into the operator_tel format and rendered as HTML; callNumber later reads
	 * it back from this text.
	 */
	private void showCallDialog(String line1) {
		callTelText.setText(Html.fromHtml(String.format(
				getResources().getString(R.string.operator_tel), line1)));
		callDialog.show();
	}

	private void dismissCallDialog() {
		callDialog.dismiss();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pairs with the registration in onResume, so the receiver is registered only while the
		// fragment is resumed.
		getActivity().unregisterReceiver(networkReceiver);
		stopLocation();
		cancelCarTask();
		cancelWeatherTask();
		if (carListAdapter != null) {
			carListAdapter.cancelQueries();
		}
	}

	private void stopLocation() {
		// The client is set to null so a second stop does nothing.
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.unRegisterLocationListener(locationListener);
			locationClient = null;
		}
	}

	private void cancelCarTask() {
		if (CarInfoService.getInstance().isTaskRunning(carTaskId)) {
			CarInfoService.getInstance().cancelTaskWithId(carTaskId);
		}
	}

	private void cancelWeatherTask() {
		if (LifeInfoService.getInstance().isTaskRunning(weatherTaskId)) {
			LifeInfoService.getInstance().cancelTaskWithId(weatherTaskId);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getActivity().registerReceiver(networkReceiver, intentFilter);
		carListAdapter.notifyDataSetChanged();
		// Each resume reloads the cars, the weather for the displayed city and the promotion, then
		// runs the update check.
		loadCarList();
		loadWeatherForCity(cityNameText.getText().toString());
		loadPromotion();
		checkUpdate();
	}

	private void checkUpdate() {
		// The version check is skipped while an update dialog is showing, or once LoginInfo
		// records that the update prompt was shown.
		if (updateDialog == null || !updateDialog.isShowing()) {
			if (!LoginInfo.getInstance().isHasShowUpdate()) {
				CheckVersionService.getInstance().checkVersion(
						new VersionCheckListener(this));
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, so any request that returns RESULT_OK with a city extra
		// is handled here. A city different from the one shown is saved, along with its code when
		// the city preferences know it. The weather is not reloaded here; onResume reads
		// cityNameText.
		switch (resultCode) {
		case Activity.RESULT_OK: {
			String cutCity = data.getStringExtra("intent_extra_city_name");
			if (!cutCity.equals(cityNameText.getText().toString())) {
				cityNameText.setText(cutCity);
				AppPreferences.getInstance2().setCity(cutCity);

				SharedPreferences tpreferences = getActivity()
						.getSharedPreferences("sharedpreference_city",
								Context.MODE_MULTI_PROCESS);
				String cityCodeStr = tpreferences.getString(cutCity, null);
				if (!TextUtils.isEmpty(cityCodeStr)) {
					AppPreferences.getInstance2().setCityCode(cityCodeStr);
				}
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_cityname:
		case R.id.iv_dot_right: {
			MobileAnalysis.getInstance().post("HomePage_ChangeCities_Clicked",
					null);
			intent = new Intent(getActivity(), CitySelectActivity.class);
			intent.putExtra("intent_extra_city_name", cityNameText.getText().toString());
			startActivityForResult(intent, 0);
			break;
		}
		case R.id.iv_arrow_left: {
			// 21 and 22 are the DPAD left and right key codes, so the gallery moves one item
			// either way.
			carGallery.onKeyDown(21, null);
			break;
		}
		case R.id.iv_arrow_right: {
			carGallery.onKeyDown(22, null);
			break;
		}
		case R.id.jiuyuan_layout:
			// The rescue row opens the car-info query when it shows the label set by
			// showCarDialog; otherwise it offers to call the number shown.
			if (rescueTel.getText().toString()
					.equals(getString(R.string.view_car_info_query))) {
				IntentNavigator.openCarInfoQuery(getActivity(),
						carList.get(selectedCarPosition));
				dismissCarDialog();
			} else {
				dismissCarDialog();
				showCallDialog(rescueTel.getText().toString());
			}
			break;
		case R.id.weizhang_layout:
			dismissCarDialog();
			showCallDialog(violationTel.getText().toString());
			break;
		case R.id.maintain_layout:
			dismissCarDialog();
			showCallDialog(maintainTel.getText().toString());
			break;
		case R.id.cancel:
			dismissCarDialog();
			break;
		case R.id.tv_call_tel:
			callNumber();
			break;
		case R.id.tv_cancel_call:
			dismissCallDialog();
			break;

		case R.id.rl_promotion: {
			MobileAnalysis.getInstance().post(
					"HomePage_PromotionAtBottom_Clicked", null);
			// promotionConfig is set by loadPromotion from a type "0" entry, which is also the
			// only case where that method makes the banner visible.
			if (promotionConfig.getDestinationUrl() != null && promotionConfig.getTitle() != null) {
				NTESCIBaseWebViewActivity.open(BaseApplication.getInstance(),
						promotionConfig.getDestinationUrl(), promotionConfig.getTitle());
			}
			break;
		}
		case R.id.iv_close_promotion: {
			// Stored so that loadPromotion keeps the banner off on later resumes.
			AppPreferences.getInstance2().setHasClosedHomeActivity(true);
			promotionLayout.setVisibility(View.GONE);
			break;
		}
		case R.id.insurance_layout: {
			if (insuranceTel.getText().toString()
					.equalsIgnoreCase(getResources().getString(R.string.addInsuranceText))) {
				IntentNavigator.openImproveCarInfoWithInfo(getActivity(),
						carList.get(selectedCarPosition));
				dismissCarDialog();
			} else {
				dismissCarDialog();
				showCallDialog(insuranceTel.getText().toString());
			}
			break;
		}
		case R.id.notification_layout: {
			if (notificationTel.getText().toString()
					.equalsIgnoreCase(getResources().getString(R.string.addInsuranceText))) {
				IntentNavigator.openImproveCarInfoWithInfo(getActivity(),
						carList.get(selectedCarPosition));
				dismissCarDialog();
			} else {
				dismissCarDialog();
				showCallDialog(notificationTel.getText().toString());
			}
			break;
		}
		default:
			break;
		}
	}

	private void callNumber() {
		dismissCallDialog();
		// The number is the second whitespace-separated token of the call text; for example, "Call
		// 12345" gives "12345". The call intent starts dialing directly rather than opening the
		// dialer.
		String numberStr = callTelText.getText().toString().split("\\s+")[1];
		if ((numberStr != null) && (!numberStr.equals(""))) {
			startActivity(new Intent("android.intent.action.CALL", Uri
					.parse("tel:" + numberStr)));
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterview, View view, int position,
			long id) {
		updateCarArrows(position);
	}

	/**
	 * Hides the left arrow at the first item and the right arrow at the last, and hides both when
	 * the list is empty. With three cars, position 0 hides only the left arrow, 1 shows both, and
	 * 2 hides only the right. A single car hides both arrows, since position 0 is both first and
	 * last.
	 */
	private void updateCarArrows(long pos) {
		arrowLeft.setVisibility(carList.size() == 0 || pos == 0 ? View.GONE : View.VISIBLE);
		arrowRight.setVisibility(carList.size() == 0 || pos == carList.size() - 1 ? View.GONE
				: View.VISIBLE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterview) {
	}

	/**
	 * Runs the same loads as onResume, without the receiver registration or the update check.
	 */
	final void refreshAll() {
		loadCarList();
		loadWeatherForCity(cityNameText.getText().toString());
		loadPromotion();
	}

	/**
	 * The progress dialog is created on first use and then reused; touches outside it do not
	 * cancel it.
	 */
	public void showProgress(String text) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		progressDialog.setMessage(text);
		progressDialog.show();
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * The global ShareState flag allows only one popup for each time it is cleared. The dialog is
	 * built here but not shown; PopupImageListener shows it after the image loads.
	 */
	private void showHomeDialog(MainActivityConfig config) {

		if (ShareState.isEnabled()) {
			LogHelper.logError(TAG, "HomeDialogShown");
		} else {
			ShareState.setEnabled(true);
			homeDialog = new DialogBuilder(getActivity()).setGravity(Gravity.CENTER)
					.build();
			homeDialog.setContentView(R.layout.dialog_popup);
			ImageView ivMainPopup = (ImageView) homeDialog
					.findViewById(R.id.iv_main_popup);
			ImageView ivMainPopupClose = (ImageView) homeDialog
					.findViewById(R.id.iv_main_popup_close);
			ivMainPopupClose.setOnClickListener(new DialogCloseListener(this));
			ivMainPopup.setOnClickListener(new PopupClickListener(this, config));
			// The popup image is cached on disk only, not in memory.
			if (config != null && config.getPicUrl() != null) {
				DisplayImageOptions imageDisplayOptions = new DisplayImageOptions.Builder()
						.cacheInMemory(false).cacheOnDisk(true).build();
				ImageLoader.getInstance().displayImage(config.getPicUrl(), ivMainPopup,
						imageDisplayOptions,
						new PopupImageListener(this, config));
			}
		}
	}

	/**
	 * Shows the dialog built by showHomeDialog, if there is one, and schedules its dismissal;
	 * config is not used here.
	 */
	private void showHomeDialogAgain(MainActivityConfig config) {
		if (homeDialog != null) {
			homeDialog.show();
			scheduleHomeDialogHide(10000L);
		}
	}

	/**
	 * Each call creates a new Timer that runs DismissDialogTask once, 10000 ms later.
	 */
	public void scheduleHomeDialogHide(long delayMillis) {
		DismissDialogTask task = new DismissDialogTask(this);
		new Timer().schedule(task, 10000L);
	}

	/**
	 * Returns null when the package lookup fails; the error is only printed.
	 */
	private PackageInfo getAppInfo(Context context) {
		PackageInfo packinfo = null;
		try {
			packinfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packinfo;
	}

	/**
	 * High-accuracy fixes, with address data, are delivered to HomeLocationListener every 5000 ms
	 * until stopLocation runs.
	 */
	private void startLocation() {
		this.locationListener = new HomeLocationListener(this);
		this.locationClient = new AMapLocationClient(getActivity());
		this.locationClient.setLocationListener(this.locationListener);
		this.locationOption = new AMapLocationClientOption();
		this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		this.locationOption.setInterval(5000L);
		this.locationOption.setNeedAddress(true);
		this.locationClient.setLocationOption(this.locationOption);
		this.locationClient.startLocation();
	}

}
