/*
 * Hosts the four bottom-tab fragments (home, insurance, discover, mine) in one container, and
 * switches them by hiding whichever are visible and then adding or showing the chosen one in a
 * single transaction. checkedId holds the selected radio id and is saved across recreation.
 * homeFlag is set either from that saved id or from the home-flag extra of a new intent, and
 * restoreSelectedTab uses it to pick the tab once a session exists. Views and listeners are wired
 * before loadUserSession, which either starts registration through LoginManager or restores a tab,
 * and then registers the four broadcast receivers that onDestroy unregisters. Tab switches are
 * also recorded as MobileAnalysis events.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.common.app.AppInfo;
import com.common.util.UriRouter;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.home.HomeFragment;
import com.netease.ntesci.home.InsuranceFragment;
import com.netease.ntesci.home.DiscoveryFragment;
import com.netease.ntesci.home.MineFragment;
import com.netease.ntesci.login.LoginManager;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.MessageCountService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.MyRadioGroup;
import com.netease.ntesci.view.RadioCheckedListener;
import com.netease.tech.analysis.MobileAnalysis;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements RadioCheckedListener {

	/**
	 * Its checked-change callback is this activity's onRadioChecked, which drives showTab.
	 */
	private MyRadioGroup tabGroup;
	private InsuranceFragment insuranceFragment;
	HomeFragment homeFragment;
	MineFragment mineFragment;
	private DiscoveryFragment discoverFragment;
	/**
	 * Besides receiving refresh broadcasts, a non-null value tells registerReceivers that all four
	 * receivers were registered by an earlier call.
	 */
	private MainRefreshReceiver refreshReceiver;
	// 接收微信登录的广播
	private final BroadcastReceiver wxLoginReceiver = new MainRestartReceiver(this);
	/**
	 * Id of the last checked tab radio, 0 until a tab is chosen; persisted under "saved_check_id"
	 * in onSaveInstanceState.
	 */
	private int checkedId = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState != null) {
			checkedId = savedInstanceState.getInt("saved_check_id");
			
			// 刷新UI，先清空fragment，重绘tab
			if (fragmentManager == null) {
				fragmentManager = getSupportFragmentManager();
			}
			// After recreation the fragment fields of this new instance are null, so the show
			// methods would add fresh fragments on top of the ones the framework re-attached;
			// removing every restored fragment first leaves the container empty for them.
			List<Fragment> list = fragmentManager.getFragments();
			if (list != null && list.size() > 0) {
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				for (Fragment f : list) {
					if (f != null) {
						transaction.remove(f);
					}
				}
				transaction.commitAllowingStateLoss();
			}
			// restore the saved state.
			switch (checkedId) {
				case R.id.tab_home:
					homeFlag = 1;
					break;
				case R.id.tab_insurance:
					homeFlag = 2;
					break;
				case R.id.tab_mine:
					homeFlag = 5;
					break;
				case R.id.tab_discover:
					homeFlag = 7;
					break;
			}
		}
		// Views must be looked up before listeners are attached, and loadUserSession may call
		// selectTab, which needs the tab buttons already found.
		initViews();
		initListeners();
		loadUserSession();
		handleIntentData(getIntent());
		// MobileAnalysis initialize(...) and start(...) run once per activity creation; onDestroy calls
		// stop(this) on the same instance.
		AppPreferences.getInstance().setHasClosedHomeActivity(false);
		MobileAnalysis.getInstance().initialize(this, AppInfo.getAppKey(),
			AppPreferences.getInstance().getPushAccount(), "0", AppInfo.getChannel());
		MobileAnalysis.getInstance().start(this);
	}

	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("saved_check_id", checkedId);
	}

	/**
	 * Static so setBadgeVisible can reach it without an instance; each initViews call overwrites
	 * it with the current activity's view.
	 */
	static ImageView badgeView;
	View thirdTabView;
	View secondTabView;
	View firstTabView;
	ImageView leftIcon;
	ImageView rightIcon;

	protected void initViews() {
		tabGroup = (MyRadioGroup) super.findViewById(R.id.main_tabs);
		badgeView = (ImageView) findViewById(R.id.icon_title_badge_id);
		firstTabView = findViewById(R.id.click_first_tab);
		secondTabView = findViewById(R.id.click_second_tab);
		thirdTabView = findViewById(R.id.click_third_tab);
		leftIcon = (ImageView) findViewById(R.id.icon_title_menu_id); 
		rightIcon = (ImageView) findViewById(R.id.icon_title_message_id);
	}

	protected void initListeners() {
		tabGroup.setOnCheckedChangeListener(this);
		
		firstTabView.setOnClickListener(new MainOverlayClickListener(this));
		secondTabView.setOnClickListener(new MainBannerClickListener(this));
		leftIcon.setOnClickListener(new MainMenuClickListener(this));
		rightIcon.setOnClickListener(new MainHideViewsAndShowListener(this));
	}

	/**
	 * Filled lazily from getSupportFragmentManager by each path that begins a transaction.
	 */
	FragmentManager fragmentManager;

	/**
	 * 是否曾经登陆过
	 */
	protected void loadUserSession() {
		// With no session id, registration starts and no tab is selected on this branch; with a
		// session, the tab chosen by homeFlag is shown at once.
		if (TextUtils.isEmpty(LoginInfo.getInstance().getSessionId())) {
			MainRegisterFailedListener failListener = new MainRegisterFailedListener(this);
			MainRegisterSuccessListener loginListener =new MainRegisterSuccessListener(this);
			new LoginManager(getApplicationContext(), this, loginListener,
					failListener).registerAuth(
					AppPreferences.getInstance().isLogin());
		} else {
			restoreSelectedTab();
		}
		// 注册刷新的广播
		registerReceivers();
	}

	/**
	 * Each call creates and registers new receivers; onNewIntent calls loadUserSession again, so
	 * the receivers from an earlier call are unregistered first, and wxLoginReceiver and
	 * updateFailReceiver are reused.
	 */
	private void registerReceivers() {
		// Receivers from the earlier call are unregistered before the new ones are registered, so
		// no receiver is registered twice.
		if (refreshReceiver != null) {
			unregisterReceiver(refreshReceiver);
			unregisterReceiver(wxLoginReceiver);
			unregisterReceiver(carRefreshReceiver);
			unregisterReceiver(updateFailReceiver);
		}
		refreshReceiver = new MainRefreshReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("from_document_refresh");
		registerReceiver(refreshReceiver, filter);
		
		IntentFilter wxFilter = new IntentFilter();
		wxFilter.addAction("broadcast_wx_login_1");
		registerReceiver(wxLoginReceiver, wxFilter);
		
		carRefreshReceiver = new MainShowViewsReceiver(this);
		IntentFilter carFilter = new IntentFilter();
		carFilter.addAction("refresh_first_car");
		registerReceiver(carRefreshReceiver, carFilter);
		
		IntentFilter filterFail = new IntentFilter();
		filterFail.addAction("broadcast_update_download_fail");
		registerReceiver(updateFailReceiver, filterFail);
	}

	int pendingCheckId;
	
	private MainShowViewsReceiver carRefreshReceiver;

	/**
	 * Key of the int extra read in onNewIntent; a missing extra yields TYPE_NO_EVENT.
	 */
	private final static String EXTRA_KEY_HOME_FLAG = "intent_extra_home_flag";
	private final static int TYPE_TO_HOME_TAB = 1;
	private final static int TYPE_TO_ORDER_TAB = 2;
	private final static int TYPE_TO_MY_ORDER = 3;
	private final static int TYPE_MY_CAR = 4;
	private final static int TYPE_RENEW = 5;
	private final static int TYPE_CALIM = 6;
	private final static int TYPE_TO_DISCOVER_TAB = 7;
	/**
	 * 无任何事件
	 */
	private final static int TYPE_NO_EVENT = 0;
	/**
	 * Holds one of the TYPE_ constants. restoreSelectedTab resets it to TYPE_NO_EVENT after the
	 * renew, claim and order cases, but leaves the discover value in place.
	 */
	int homeFlag = 0;
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntentData(intent);
		// Read after handleIntentData, so the URI is routed first and the tab change follows.
		homeFlag = intent.getIntExtra(EXTRA_KEY_HOME_FLAG, TYPE_NO_EVENT);
		switch (homeFlag) {
			// These three cases rebuild the screen. Home and mine are removed and nulled so they
			// are recreated fresh, while insurance and discover are only hidden and keep their
			// state. loadUserSession then re-registers the receivers and, with a session,
			// restoreSelectedTab sends renew to mine, claim to insurance and no-event to home.
			case TYPE_NO_EVENT:// 没有任何动作
			case TYPE_RENEW:
			case TYPE_CALIM:
				if (fragmentManager == null) {
					fragmentManager = getSupportFragmentManager();
				}
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				hideFragments(transaction);
				// 对界面做一次重绘
				if (homeFragment != null) {
					transaction.remove(homeFragment);
				}
				if (mineFragment != null) {
					transaction.remove(mineFragment);
				}
				transaction.commitAllowingStateLoss();
				homeFragment = null;
				mineFragment = null;
				initViews();
				initListeners();
				loadUserSession();
				break;
			case TYPE_TO_HOME_TAB:
				selectTab(R.id.tab_home);
				break;
			case TYPE_TO_DISCOVER_TAB:
				selectTab(R.id.tab_discover);
				break;
			case TYPE_TO_ORDER_TAB:
				selectTab(R.id.tab_insurance);
				// Expects insuranceFragment to exist once selectTab has run, because
				// showInsuranceFragment creates it on first use.
				insuranceFragment.handleCarIntent(intent);
				break;
			case TYPE_TO_MY_ORDER:
				selectTab(R.id.tab_insurance);
				break;
			// Selects the mine tab first, then opens MyOrderActivity above it.
			case TYPE_MY_CAR:// 跳转至我的订单
				selectTab(R.id.tab_mine);
				startActivity(new Intent(this, MyOrderActivity.class));
				break;
		}
	}

	/**
	 * 处理intent携带的uri跳转
	 * 
	 * @param intent
	 */
	private void handleIntentData(Intent intent) {
		Uri uri = intent.getData();
		intent.setData(uri);
		UriRouter.handleUri(uri, this);// 处理uri事件跳转
	}

	/**
	 * When the button is already checked, checking it again brings no change, so showTab is called
	 * directly to re-show the fragment. Otherwise the button is checked and the switch is left to
	 * the group's checked-change listener, onRadioChecked.
	 */
	void selectTab(int id) {
		RadioButton currentButton = (RadioButton) findViewById(id);
		if (currentButton.isChecked()) {
			showTab(id);
		} else {
			currentButton.setChecked(true);
		}
	}

	/**
	 * All hides and the chosen add or show go into one transaction, and each show method commits
	 * it. For an unknown id the default branch commits only the hides, leaving nothing visible.
	 * Commits allow state loss, so a switch after onSaveInstanceState does not throw.
	 */
	private void showTab(int checkedId) {
		if (fragmentManager == null) {
			fragmentManager = getSupportFragmentManager();
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		reportTabPageLoad(checkedId);
		reportTabPageView(checkedId);
		switch (checkedId) {
			case R.id.tab_home:
				showHomeFragment(transaction);
				break;
			case R.id.tab_insurance:
				showInsuranceFragment(transaction);
				break;
			case R.id.tab_mine:
				showMineFragment(transaction);
				break;
			case R.id.tab_discover:
				showDiscoverFragment(transaction);
				break;
			default:
				transaction.commitAllowingStateLoss();
				break;
		}
	}

	/**
	 * Target car for the insurance tab; showInsuranceFragment passes it on once and then clears
	 * it.
	 */
	CarInfo carInfo;

	private void showHomeFragment(FragmentTransaction transaction) {
		if (homeFragment == null) {
			homeFragment = new HomeFragment();
			transaction.add(R.id.home_fragment_root, homeFragment).commitAllowingStateLoss();
		} else {
			transaction.show(homeFragment).commitAllowingStateLoss();
		}
	}

	private void showInsuranceFragment(FragmentTransaction transaction) {
		if (insuranceFragment == null) {
			insuranceFragment = new InsuranceFragment();
			transaction.add(R.id.home_fragment_root, insuranceFragment).commitAllowingStateLoss();
		} else {
			transaction.show(insuranceFragment).commitAllowingStateLoss();
		}
		// Cleared right after handing it over, so a later visit to the tab does not reuse the same
		// target car.
		insuranceFragment.setTargetCar(carInfo);
		carInfo = null;
		insuranceFragment.setUserVisibleHint(true);
	}
	
	private void showDiscoverFragment(FragmentTransaction transaction) {
		if (discoverFragment == null) {
			discoverFragment = new DiscoveryFragment();
			transaction.add(R.id.home_fragment_root, discoverFragment).commitAllowingStateLoss();
		} else {
			transaction.show(discoverFragment).commitAllowingStateLoss();
		}
	}

	private void showMineFragment(FragmentTransaction transaction) {
		if (mineFragment == null) {
			mineFragment = new MineFragment();
			transaction.add(R.id.home_fragment_root, mineFragment).commitAllowingStateLoss();
		} else {
			transaction.show(mineFragment).commitAllowingStateLoss();
		}
	}

	/**
	 * Hides only fragments that exist and are visible; null fields are skipped.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (homeFragment != null && homeFragment.isVisible()) {
			transaction.hide(homeFragment);
		}
		if (insuranceFragment != null && insuranceFragment.isVisible()) {
			transaction.hide(insuranceFragment);
		}
		if (discoverFragment != null && discoverFragment.isVisible()) {
			transaction.hide(discoverFragment);
		}
		if (mineFragment != null && mineFragment.isVisible()) {
			transaction.hide(mineFragment);
		}
	}

	@Override
	public void onRadioChecked(MyRadioGroup group, int checkedId) {
		showTab(checkedId);
		// Stored after the switch, so onSaveInstanceState persists the tab actually shown.
		this.checkedId = checkedId;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The unread count is requested on every resume, but only for a logged-in user;
		// MessageCountListener receives the result.
		if (AppPreferences.getInstance().isLogin()) {
			MessageCountService.getInstance().fetchMessageCount(LoginInfo.getInstance().getUserid(), 1,
					new MessageCountListener(this));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Example: homeFlag 6 selects insurance and resets the flag to 0, while homeFlag 7 selects
	 * discover and keeps 7. Any other value, including 0 and 1, selects home.
	 */
	final void restoreSelectedTab() {
		
			if (homeFlag == TYPE_RENEW) {
				selectTab(R.id.tab_mine);
				checkedId = R.id.tab_mine;
				homeFlag = TYPE_NO_EVENT;
			} else if (homeFlag == TYPE_CALIM||homeFlag==TYPE_TO_ORDER_TAB) {
				selectTab(R.id.tab_insurance);
				checkedId = R.id.tab_insurance;
				homeFlag = TYPE_NO_EVENT;
			} else if(homeFlag ==TYPE_TO_DISCOVER_TAB){
				selectTab(R.id.tab_discover);
				checkedId = R.id.tab_discover;
			}else {
				selectTab(R.id.tab_home);
				checkedId = R.id.tab_home;
			}
		
		reportTabPageLoad(checkedId);
		reportTabPageView(checkedId);

	}
	
	/**
	 * Uses the badge from the latest initViews call. GONE rather than INVISIBLE also frees the
	 * badge's layout space.
	 */
	public static void setBadgeVisible(boolean visible) {
		if (visible) {
			badgeView.setVisibility(View.VISIBLE);
		} else {
			badgeView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch still lets super.onDestroy run.
		try{
		MobileAnalysis.getInstance().stop(this);
		unregisterReceiver(refreshReceiver);
		unregisterReceiver(wxLoginReceiver);
		unregisterReceiver(updateFailReceiver);
		unregisterReceiver(carRefreshReceiver);
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private final BroadcastReceiver updateFailReceiver = new MainInfoReceiver(this);
	
	private void reportTabPageView(int checkedId){
		switch (checkedId) {
			case R.id.tab_home:
				MobileAnalysis.getInstance().recordEvent("pr", "HomeFragment", "@" + 1);
				break;
			case R.id.tab_insurance:
				MobileAnalysis.getInstance().recordEvent("pr", "InsuranceFragment", "@" + 1);
				break;
			case R.id.tab_discover:
				MobileAnalysis.getInstance().recordEvent("pr", "DiscoverFragment", "@" + 1);
				break;
			case R.id.tab_mine:
				MobileAnalysis.getInstance().recordEvent("pr", "MineFragment", "@" + 1);
				break;
		}

	}
	
	/**
	 * Same mapping as reportTabPageView but with event type "pl", each event also logged through
	 * LogHelper.logError.
	 */
	private void reportTabPageLoad(int checkedId){
		switch (checkedId) {
		case R.id.tab_home:
			LogHelper.logError("MainActivity", "MobileAnalysis:HomeFragment");
			MobileAnalysis.getInstance().recordEvent("pl", "HomeFragment", "@" + 1);
			break;
		case R.id.tab_insurance:
			LogHelper.logError("MainActivity", "MobileAnalysis:InsuranceFragment");
			MobileAnalysis.getInstance().recordEvent("pl", "InsuranceFragment", "@" + 1);
			break;
		case R.id.tab_discover:
			LogHelper.logError("MainActivity", "MobileAnalysis:DiscoverFragment");
			MobileAnalysis.getInstance().recordEvent("pl", "DiscoverFragment", "@" + 1);
			break;
		case R.id.tab_mine:
			LogHelper.logError("MainActivity", "MobileAnalysis:MineFragment");
			MobileAnalysis.getInstance().recordEvent("pl", "MineFragment", "@" + 1);
			break;
		}
	}
	
}
