/*
 * Shows one insurance order and lets the user pay for it or cancel it. onCreate looks up the views
 * and attaches click listeners, then reads the order id, status, client type and present text from
 * the intent extras. Status and client type decide whether the pay button, the cancel hint or the
 * whole bottom bar is visible. onResume fetches the order detail again each time the screen is
 * shown. Clicks open the vehicle screen, the insurance detail screen, the payment web page or the
 * cancel dialog, whose confirm button sends the delete request.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.cache.CarInfoSync;
import com.netease.ntesci.model.ApplicantInfo;
import com.netease.ntesci.model.Biz;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.DeliverInfo;
import com.netease.ntesci.model.Force;
import com.netease.ntesci.model.InsuredInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.OrderDetail;
import com.netease.ntesci.model.OrderPresent;
import com.netease.ntesci.model.OrderService;
import com.netease.ntesci.model.OwnerInfo;
import com.netease.ntesci.model.VehicleInfo;
import com.netease.ntesci.service.CarInfoService;
import com.netease.ntesci.service.OrderDeleteService;
import com.netease.ntesci.service.OrderDetailService;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.netease.ntesci.wxapi.WeChatAvailability;

import java.util.List;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

	TextView tvOrderStatus;
	TextView tvOrderTime;
	TextView tvOrderAmount;

	ImageView ivOrderIcon;

	TextView tvInsuredName;
	TextView tvOwnerName;
	TextView tvPhone;
	TextView tvAddress;
	TextView tvCompany;
	ImageView ivStatusIcon;
	RelativeLayout rlStatusRow;
  LinearLayout llActions;

	TextView tvForcePremium;
	TextView tvBizPremium;
	TextView tvPlateNo;
	TextView tvVehicleModel;
	TextView tvEngineNo;

	TextView tvRemark;
	ListView lvServices;
	TextView tvPresentLabel;
	TextView tvPresentAmount;
	LinearLayout llPresentContainer;
	ImageView ivPresentArrow;

	RelativeLayout rlVehicleInfo;
	RelativeLayout rlInsurance;
	RelativeLayout rlContact;
	RelativeLayout rlPresent;
	private  RelativeLayout rlBottomBar;
	ImageView ivVehicleArrow;

	Button payButton;
	TextView tvCancelHint;

	private BaseDialog cancelDialog;
	private TextView tvDialogCancel;
	private TextView tvDialogConfirm;
	private String orderId;
	private int clientType;

	/**
	 * Local car list that findMatchingCar searches; it is reloaded from the cache only when the
	 * CarInfoService task for taskId is not running.
	 */
	private List<CarInfo> carInfoList;
	private long taskId;

	/**
	 * Order status from the extras. Only 0 and 9 can show the pay button, and 5 hides the whole
	 * bottom bar.
	 */
	int status;
	/**
	 * Order and its parts below are read by the click handlers; the insurance screen and cancel
	 * both do nothing while order is null.
	 */
	OrderDetail order;
	DeliverInfo deliverInfo;
	VehicleInfo vehicleInfo;
	List<OrderService> orderServices;
	Force force;
	Biz biz;
	OwnerInfo owner;
	ApplicantInfo applicant;
	InsuredInfo insured;
	OrderPresent orderPresent;
	String presentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);

		// The titled initViews overload sets the screen title; the subtitle shown next acts as the
		// cancel button, because onClick opens cancelDialog for subtitleView.
		initViews(getResources().getString(R.string.order_detail_summary_title));
		showSubtitle(getResources().getString(R.string.cancel_order));

		// Must run before bindListeners and loadOrderExtras, which call methods on the views found
		// here and would throw on null fields otherwise.
		initViews();
		bindListeners();

		// Also builds cancelDialog, so it must run before the subtitle can be tapped; show() on a
		// null dialog would throw.
		loadOrderExtras();

	}

	protected void initViews() {
		tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
		tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
		tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
		ivOrderIcon = (ImageView) findViewById(R.id.iv_order_icon);
		tvInsuredName = (TextView) findViewById(R.id.tv_insured_name);
		tvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvCompany = (TextView) findViewById(R.id.tv_order_company);
		ivStatusIcon = (ImageView) findViewById(R.id.iv_status_icon);
		rlStatusRow = (RelativeLayout) findViewById(R.id.rl_status_row);
		tvForcePremium = (TextView) findViewById(R.id.tv_force_premium);
		tvBizPremium = (TextView) findViewById(R.id.tv_biz_premium);
		tvPlateNo = (TextView) findViewById(R.id.tv_plate_no);
		tvVehicleModel = (TextView) findViewById(R.id.tv_vehicle_model);
		tvEngineNo = (TextView) findViewById(R.id.tv_engine_no);
		tvRemark = (TextView) findViewById(R.id.tv_remark);
		payButton = (Button) findViewById(R.id.btn_do_pay);
		llActions = (LinearLayout) findViewById(R.id.ll_actions);
		rlVehicleInfo = (RelativeLayout) findViewById(R.id.rl_vehicle_info);
		rlInsurance = (RelativeLayout) findViewById(R.id.rl_insurance);
		ivVehicleArrow = (ImageView) findViewById(R.id.iv_vehicle_arrow);
		rlContact = (RelativeLayout) findViewById(R.id.rl_contact);
		rlPresent = (RelativeLayout) findViewById(R.id.rl_present);
		rlBottomBar = (RelativeLayout)findViewById(R.id.bottom_area);
		tvPresentLabel = (TextView) findViewById(R.id.tv_present_label);
		tvPresentAmount = (TextView) findViewById(R.id.tv_present_amount);
		llPresentContainer = (LinearLayout) findViewById(R.id.present_container);
		ivPresentArrow = (ImageView) findViewById(R.id.iv_present_arrow);
		lvServices = (ListView) this.findViewById(R.id.lv_services);
		tvCancelHint = (TextView) findViewById(R.id.tv_cancel_hint);
	}

	protected void bindListeners() {
		rlInsurance.setOnClickListener(this);
		rlVehicleInfo.setOnClickListener(this);
		payButton.setOnClickListener(this);
		subtitleView.setOnClickListener(this);
	}

	protected void loadOrderExtras() {
		// getExtras() must be non-null. A missing key gives null for the strings and 0 for the
		// ints, so a missing status reads as 0 and can show the pay button.
		orderId = this.getIntent().getExtras().getString("orderid");
		status = this.getIntent().getExtras().getInt("status");

		presentText = this.getIntent().getExtras().getString("present");

		clientType = this.getIntent().getExtras().getInt("client");
		// Worked cases: status 0 with client 2 hides pay and shows the hint; status 9 with client
		// 1 shows pay and hides the hint; status 3 hides both.
		if (status == 0 || status == 9) {
			if (clientType == 2) {
				payButton.setVisibility(View.GONE);
				tvCancelHint.setVisibility(View.VISIBLE);
			} else {
				tvCancelHint.setVisibility(View.GONE);
				payButton.setVisibility(View.VISIBLE);
			}
		} else {
			tvCancelHint.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
		}


		// Checked separately from the block above, so status 5 hides the bar no matter which of
		// pay or hint was chosen.
		if (status == 5){
			rlBottomBar.setVisibility(View.GONE);
		}else{
			rlBottomBar.setVisibility(View.VISIBLE);
		}

		initCancelDialog();
	}

	@Override
	public void onClick(View v) {
		// One listener serves the activity's views and the dialog's btn_ok and btn_cancel, because
		// initCancelDialog registers this activity on both dialog buttons.
		switch (v.getId()) {
			case R.id.subtitleView:
				cancelDialog.show();
	      break;
			case R.id.rl_vehicle_info:
				Intent vehicleIntent = new Intent(OrderDetailActivity.this, VehicleInfoActivity.class);
				Bundle vehicleBundle = new Bundle();
				vehicleBundle.putSerializable("intent_extra_vehicle_info", vehicleInfo);
				vehicleIntent.putExtras(vehicleBundle);
				startActivity(vehicleIntent);
				break;
			case R.id.btn_do_pay:
				// The refresh broadcast goes out before the payment page opens, so the order list
				// reloads when the user comes back.
				Intent intentRefreshOrder = new Intent("MyOrderActivity_needRefresh");
				intentRefreshOrder.putExtra("needRefresh", true);
				sendBroadcast(intentRefreshOrder);//刷新订单列表

				// The query carries the order id from the extras and 1 or 0 for whether WeChat is
				// installed; for order "A1" with WeChat present it ends in
				// orderId=A1&isInstallWeixin=1.
				NTESCIBaseWebViewActivity.launch(this,
				    String.format("https://pay.example/car/wap/payMode.html?from=app&orderId=%s&isInstallWeixin=%d", orderId, new WeChatAvailability(this).isWXAppInstalled() ? 1 : 0), true, true);
				break;
			case R.id.rl_insurance:
				if (order == null) break;
				Intent intent = new Intent(OrderDetailActivity.this, OrderInsuranceActivity.class);
				Bundle budle = new Bundle();
				// These keys must match what OrderInsuranceActivity.initData reads: mid, force,
				// biz, owner, applicant, insure (for the insured party) and amount.
				budle.putInt("mid", order.getMerchantId());
				budle.putSerializable("force", force);
				budle.putSerializable("biz", biz);
				budle.putSerializable("owner", owner);
				budle.putSerializable("applicant", applicant);
				budle.putSerializable("insure", insured);
				budle.putString("amount", order.getOrderAmount());
				intent.putExtras(budle);
				startActivity(intent);
				break;
			case R.id.btn_ok:
				// The dialog is dismissed before the request starts so that only the progress
				// indicator stays visible.
				cancelDialog.dismiss();
				cancelOrder();
				break;
			case R.id.btn_cancel:
				cancelDialog.dismiss();
				break;
			default:
				break;
		}
	}

	private void initCancelDialog() {
		// Built once per loadOrderExtras and then reused; each tap on the subtitle shows this same
		// instance again.
		cancelDialog = new DialogBuilder(this).setGravity(Gravity.CENTER)
				.setDirection(DialogOrientation.HORIZONAL).build();
		cancelDialog.setContentView(R.layout.view_dialog_layout);
		tvDialogCancel = (TextView) cancelDialog.findViewById(R.id.btn_cancel);
		tvDialogConfirm = (TextView) cancelDialog.findViewById(R.id.btn_ok);
		tvDialogCancel.setOnClickListener(this);
		tvDialogConfirm.setOnClickListener(this);
	}

	private void cancelOrder() {
		if (order != null) {
			showProgress(getResources().getString(R.string.order_deleting));
			// Sends the id held by the loaded order, not the orderId extra. The callback gets a
			// reference to this activity.
			OrderDeleteService.getInstance().deleteOrder(LoginInfo.getInstance().getUserid(), order.getOrderId(), new CancelOrderCallback(this));
		}
	}

	/**
	 * Returns the first cached car whose model name equals vehicleInfo's, or null when there is no
	 * list or no match. vehicleInfo and each car's model name must be non-null.
	 */
	final CarInfo findMatchingCar() {
		CarInfoSync carInfoSync = new CarInfoSync(this);
		if (!CarInfoService.getInstance().isTaskRunning(taskId)) {
			carInfoList = carInfoSync.queryCarInfos(LoginInfo.getInstance().getUserid());
		}

		if (carInfoList == null)
			return null;
		for (CarInfo info : carInfoList) {
			if (info.getVehicleModelName().equals(vehicleInfo.getVehicleModelName()))
				return info;
		}
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on every return to this screen, so the detail is fetched again,
		// for example after leaving the payment page.
		showProgress(getResources().getString(R.string.netease_ci_loading));
		OrderDetailService.getInstance().fetchOrderDetail(LoginInfo.getInstance().getUserid(), orderId, new OrderDetailLoadListener(this));
	}
}
