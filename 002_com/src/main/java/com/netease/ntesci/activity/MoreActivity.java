/*
 * Settings screen whose about, share, version-check and feedback items are all handled by one
 * click switch. initData creates four share helpers, registers downloadReceiver for update
 * download progress and success broadcasts, and starts a version check with type 0; tapping the
 * version item checks again with type 1. updateState gates the checks: while one is running, or
 * after a failure, a new request only shows a toast. onDestroy unregisters the receiver registered
 * in initData.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.service.CheckVersionService;
import com.netease.ntesci.view.CustomSettingItem;
import com.netease.ntesci.view.SharePopupWindow;
import com.netease.ntesci.login.QqLoginManager;
import com.netease.ntesci.wxapi.WeChatAvailability;
import com.netease.ntesci.yxapi.YXShareHelper;
import com.netease.ntesci.weibo.WeiboShareSender;
import com.netease.ntesci.update.UpdateDialog;

/**
 * 更多信息
 * 
 */
public class MoreActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	private CustomSettingItem aboutItem;
	private CustomSettingItem feedbackItem;
	private CustomSettingItem popupItem;
	SharePopupWindow menuPopup;
	WeiboShareSender accountHelper;// 微博账号辅助类
	QqLoginManager shareHelper;
	WeChatAvailability wechatApi;
	YXShareHelper yixinApi;
	UpdateDialog updateManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		initViews(getResources().getString(R.string.activity_title_feed));
		initViews();
		initListeners();
		initData();
	}

	protected void initViews() {
		aboutItem = (CustomSettingItem) findViewById(R.id.item_about_id);
		
		popupItem = (CustomSettingItem) findViewById(R.id.item_share_app_id);
		updateItem = (CustomSettingItem) findViewById(R.id.item_version_controller_id);
		// The update item's sub-text is drawn in red, to match the status text that checkUpdate
		// sets.
		updateItem.setSubTextColor(getResources().getColor(R.color.red));
		
		feedbackItem = (CustomSettingItem) findViewById(R.id.item_feed_back_id);
		
	}

	protected void initListeners() {
		aboutItem.setOnClickListener(this);
		popupItem.setOnClickListener(this);
		updateItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
	}

	protected void initData() {
		shareHelper = new QqLoginManager(this.getApplicationContext(), this, null);
		wechatApi = new WeChatAvailability(this);
		yixinApi = new YXShareHelper(this);
		accountHelper = new WeiboShareSender(this);
		
		// 注册接收新版本下载进度和下载完成的广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("broadcast_update_download_success");
		filter.addAction("broadcast_update_downloading");
		this.registerReceiver(downloadReceiver, filter);
		
		checkUpdate(0);//启动时检查版本
	}	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.item_about_id:
				Intent intent = new Intent(MoreActivity.this,
						AboutActivity.class);
				startActivity(intent);
				break;
			case R.id.item_share_app_id:
				// The popup gets a MoreClickListener for its share actions and is centered over
				// the main view.
				menuPopup = new SharePopupWindow(this,new MoreClickListener(this),null);
				menuPopup.showAtLocation(
						this.findViewById(R.id.more_main_view_id),
						Gravity.CENTER, 0, 0);
				WindowManager.LayoutParams params = getWindow()
						.getAttributes();
				// Lowers the activity window's alpha to 0.2, dimming the screen behind the popup.
				params.alpha = 0.2f;
				getWindow().setAttributes(params);
				break;
			case R.id.item_version_controller_id:
				checkUpdate(1);
				break;
			case R.id.item_feed_back_id:
				openFeedback();
				break;

		}
	}
	/**
	 * Any value other than stateUpdating or stateFailed lets checkUpdate start a new check.
	 */
	int updateState;
	private final int stateNone = 0;
	private final  int stateLoading = 1;
	private final  int stateFailed = 2;
	private final  int stateUpdating = 3;
	private final  int stateIdle = 4;
	{
		updateState = stateIdle;
	}
	CustomSettingItem updateItem;
	
	private void checkUpdate(int type) {
		// Example: a second tap while the startup check is still running finds stateUpdating,
		// shows the checking toast and returns without a new request; stateFailed shows the
		// run-in-background toast instead.
		if (updateState == stateUpdating) {
			this.showToastRes(R.string.checking);
			return;
		} else
			if (updateState == stateFailed) {
			this.showToastRes(R.string.run_in_background);
			return;
		}
		// Set before the request goes out, so any tap until the state changes again is turned away
		// by the guard above.
		updateState = stateUpdating;
		//按钮文字改变
		updateItem.setSubText(R.string.checking);
		//清除小红点
		updateItem.getIndicateIcon().setVisibility(View.GONE);
		
		
		// type reaches the listener unchanged: 0 for the automatic check at startup, 1 for a tap
		// on the item.
		CheckVersionService.getInstance().checkVersion(new CheckVersionListener(this,type));
	}

	
	private final BroadcastReceiver downloadReceiver = new MoreUpdateReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in initData, which runs once per onCreate.
		this.unregisterReceiver(downloadReceiver);
	}

	private void openFeedback() {
		Intent intent = new Intent(MoreActivity.this, FeedbackActivity.class);
		startActivity(intent);
	}
}
