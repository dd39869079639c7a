/*
 * Shows the detail of one insurance order. loadData first fills the car header from the CarInfo in
 * the intent, then hides the scroll view, shows a progress message and asks
 * InsuranceOrderDetailService for the order by the logged-in user id and the flow id, passing a
 * listener built around this activity. fillPolicyViews fills the order section from the policy
 * field and must run only after that field is set, because every step dereferences it. onClick
 * reads both policy (vehicle details) and carInfo (check-car page), so both fields are state
 * shared between loading and user taps.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.app.AppContext;
import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.adapter.ServiceAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.Policy;
import com.netease.ntesci.service.InsuranceOrderDetailService;

public class InsuranceOrderDetailActivity extends BaseActivity implements
		OnClickListener {

	private RelativeLayout vehicleInfoLayout;
	private ImageView carImage;
	private TextView brandSeries;
	private TextView licenseNo;
	ScrollView scrollView;

	private RelativeLayout merchantLayout;
	private TextView merchantName;

	private LinearLayout endDateLayout;
	private TextView bizEndDate;
	private TextView policyStatusText;

	private LinearLayout forEndDateLayout;
	private TextView forEndDate;
	private TextView noBizStatusText;
	
	private LinearLayout extraLayout;
	
	private TextView policyNoLabel;
	
	private TextView policyNo;
	
	private TextView orderAmount;

	private ImageView iconView;
	
	private RelativeLayout serviceLayout;
	private ListView serviceList;

	private RelativeLayout footerLayout;

	private LinearLayout presentLayout;
	private ImageView presentIcon;
	private TextView presentText;

	private TextView orderId;
	private TextView orderTime;

	private TextView refundHint;
	private TextView checkCarButton;
	
	// data
	private CarInfo carInfo;
	/**
	 * Flow id from the "intent_extra_flow_id" extra; together with the user id it is all that is
	 * sent to the service to identify the order.
	 */
	private String flowId;
	
	/**
	 * Null until the fetch listener sets it; onClick on the car header reads it, so a tap before
	 * loading finishes is ignored.
	 */
	Policy policy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_order_detail);

		initViews(getResources().getString(R.string.title_order_details));
		// bindViews must run before setListeners and loadData, since both dereference the view
		// fields it assigns; in another order they would throw NullPointerException.
		bindViews();
		setListeners();
		loadData();
	}

	protected void bindViews() {
		vehicleInfoLayout = (RelativeLayout) findViewById(R.id.order_detail_top_car_layout);
		carImage = (ImageView) findViewById(R.id.order_detail_car_image);
		brandSeries = (TextView) findViewById(R.id.order_detail_brand_series);
		licenseNo = (TextView) findViewById(R.id.order_detail_license_no);
		
		scrollView = (ScrollView) findViewById(R.id.insurance_order_detail_scroll);
		
		merchantLayout = (RelativeLayout)findViewById(R.id.order_detail_merchant_layout);
		merchantName = (TextView)findViewById(R.id.order_detail_merchant_text);
		
		endDateLayout = (LinearLayout) findViewById(R.id.order_detail_policy_biz_layout);
		bizEndDate = (TextView)findViewById(R.id.order_detail_policy_biz_text);
		policyStatusText = (TextView)findViewById(R.id.order_detail_policy_status_text);
		
		forEndDateLayout = (LinearLayout) findViewById(R.id.order_detail_policy_fobiz_layout);
		forEndDate = (TextView)findViewById(R.id.order_detail_policy_fobiz_text);
		noBizStatusText = (TextView)findViewById(R.id.order_detail_policy_nobiz_status_text);
		
		extraLayout = (LinearLayout)findViewById(R.id.order_detail_extra_layout);
		
		policyNoLabel = (TextView)findViewById(R.id.order_detail_extra_todo_txt);
		
		policyNo = (TextView)findViewById(R.id.order_detail_extra_todo_value);
		
		orderAmount = (TextView) findViewById(R.id.order_detail_order_amount);
		
		iconView = (ImageView) findViewById(R.id.order_detail_insurance_icon);
		
		serviceLayout = (RelativeLayout) findViewById(R.id.iop_order_details_service_layout);
		serviceList = (ListView) findViewById(R.id.order_detail_service_list);

		footerLayout = (RelativeLayout) findViewById(R.id.iop_order_details_bottom_layout);
		
		presentLayout = (LinearLayout) findViewById(R.id.insurance_order_detail_present_layout);
		
		presentIcon = (ImageView) findViewById(R.id.insurance_order_detail_present_icon);
		presentText = (TextView) findViewById(R.id.insurance_order_detail_present_text);
		
		orderId = (TextView)findViewById(R.id.insurance_order_no_text);
		orderTime = (TextView)findViewById(R.id.insurance_order_time_text);
		
		refundHint = (TextView) findViewById(R.id.refund_hint);
		checkCarButton = (TextView) findViewById(R.id.order_detail_check_car_button);
	}

	protected void setListeners() {
		vehicleInfoLayout.setOnClickListener(this);
		checkCarButton.setOnClickListener(this);
	}

	/**
	 * getExtras() and its "intent_extra_car_info" value must be non-null, because carInfo is
	 * dereferenced at once; only the car header is filled here, not the order section.
	 */
	protected void loadData() {
		carInfo = (CarInfo) getIntent().getExtras().getSerializable(
				"intent_extra_car_info");
		flowId = getIntent().getStringExtra("intent_extra_flow_id");

		ImageLoader.getInstance().displayImage(carInfo.getWhiteImgUrl(), carImage, AppConstants.displayOptions);
		brandSeries.setText(carInfo.getBrand() + " " + carInfo.getSerie());
		licenseNo.setText(carInfo.getLicenseNo());

		showProgress(getString(R.string.loading));
		// Keeps the order details hidden while the progress message shows; nothing in this method
		// makes it visible again.
		scrollView.setVisibility(View.GONE);
		InsuranceOrderDetailService.getInstance().fetchInsuranceOrderDetail(
				LoginInfo.getInstance().getUserid(), flowId,
				new InsuranceOrderDetailListener(this));
	}

	// load data into views
	final void fillPolicyViews() {
		// All optional sections and both status labels are hidden first, so only those this
		// policy's data selects become visible, even if the method runs again on the same views.
		endDateLayout.setVisibility(View.GONE);
		forEndDateLayout.setVisibility(View.GONE);
		serviceLayout.setVisibility(View.GONE);
		presentLayout.setVisibility(View.GONE);
		
		policyStatusText.setVisibility(View.GONE);
		noBizStatusText.setVisibility(View.GONE);
		
		
		merchantName.setText(policy.getMerchantName());
		merchantLayout.setOnClickListener(new OrderDetailClickListener(this));
		
		// A null biz end date picks the short layout: only forPolicyNo and the status in
		// noBizStatusText are set. Otherwise the biz end date, biz policy number, the service list
		// and the for end date (each only when present) are shown, with the status in
		// policyStatusText.
		if (policy.getBizEndDate() == null) {
			policyNoLabel.setText(getString(R.string.policy_no_str));
			policyNo.setText(policy.getForPolicyNo());
			setStatusStyle(noBizStatusText, policy.getPolicyStatus());
		} else {
			bizEndDate.setText(policy.getBizEndDate());
			setStatusStyle(policyStatusText, policy.getPolicyStatus());
			endDateLayout.setVisibility(View.VISIBLE);
			
			// Same label as the other branch; only the number's source differs (getBizPolicyNo
			// here, getForPolicyNo there).
			policyNoLabel.setText(getString(R.string.policy_no_str));
			policyNo.setText(policy.getBizPolicyNo());
			
			if (policy.getService() != null) {
				serviceLayout.setVisibility(View.VISIBLE);
				ServiceAdapter serviceAdapter = new ServiceAdapter(this, policy.getService());
				serviceList.setAdapter(serviceAdapter);
				StringUtils.setListViewHeight(serviceList, serviceAdapter);
			}
			
			if (policy.getForEndDate() != null) {
				forEndDate.setText(policy.getForEndDate());
				forEndDateLayout.setVisibility(View.VISIBLE);
			}
		}
		
		showOrderAmount(policy);
		
		// The present row appears only when a present text exists; presentIcon is not changed here
		// and keeps its layout image.
		if (policy.getPresent() != null) {
			presentLayout.setVisibility(View.VISIBLE);
			presentText.setText(policy.getPresent());
		}
		
		orderId.setText(policy.getOrderId());
		orderTime.setText(policy.getOrderTime());
		
		updateCheckButton();
	}
	
	private void updateCheckButton() {
		// Status 2 selects the check_car text and shows the refund hint; any other status selects
		// recheck_car and hides the hint. In both cases the button gets the red background and is
		// made clickable.
		boolean show = policy.getPolicyStatus() == 2;
		checkCarButton.setBackgroundResource(R.drawable.css_button_base_red);
		checkCarButton.setClickable(true);
		
		refundHint.setVisibility(show ? View.VISIBLE : View.GONE);
		String checkUrl = getResources().getString(R.string.check_car);
		String checkUrl2 = getResources().getString(R.string.recheck_car);
		checkCarButton.setText(show ? checkUrl : checkUrl2);
	}
	
	private void showOrderAmount(Policy policy) {
		// Only the exact string "0.00" shows the free label, e.g. "0.00" gives free while "128.00"
		// is formatted into order_amount_text; the match is by string, so "0" is formatted as an
		// amount, and the amount must be non-null.
		boolean isZero = policy.getOrderAmount().equals("0.00");
		orderAmount.setText(isZero ? getString(R.string.free) : String.format(getString(R.string.order_amount_text), 
				policy.getOrderAmount()));
	}
	
	// 状态格式
	private void setStatusStyle(TextView textView, int status) {
		// Status 2 leaves the label as fillPolicyViews hid it. Any other status is used directly
		// as an index into buttonIds, colorIds and drawableIdsFirst, so it must lie within those
		// arrays; e.g. status 1 takes element 1 of each for text, colour and background.
		if (status != 2) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(AppConstants.buttonIds[status]);
			textView.setTextColor(getResources().getColor(AppConstants.colorIds[status]));
			textView.setBackgroundResource(AppConstants.drawableIdsFirst[status]);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_detail_top_car_layout:
			if (policy == null) {
				break;
			}
			Intent intent = new Intent(this, VehicleInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("intent_extra_vehicle_info",
					policy.getVehicleInfo());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		
		case R.id.order_detail_check_car_button:
			// Both branches open the same check-car page with carInfo's car id and the device id
			// as query parameters; a logged-in user goes through openLoggedIn with the https
			// address, anyone else through open with the http address.
			if(AppPreferences.getInstance2().isLogin()){
				NTESCIBaseWebViewActivity.openLoggedIn(
						InsuranceOrderDetailActivity.this, "https://car.mail.example/car/wap/checkCar.html?vehicleInfo.carId="
								+ carInfo.getCarId()
								+ "&deviceId="
								+ AppContext.getInstance().getScreenInfo().getDeviceId(), true, true);
			}else{
				NTESCIBaseWebViewActivity.open(
						InsuranceOrderDetailActivity.this, "http://car.mail.example/car/wap/checkCar.html?vehicleInfo.carId="
						+ carInfo.getCarId()
						+ "&deviceId="
						+ AppContext.getInstance().getScreenInfo().getDeviceId(), true, true);
			}
			break;

		default:
			break;
		}
	}

}
