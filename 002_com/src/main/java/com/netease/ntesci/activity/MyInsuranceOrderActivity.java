/*
 * Shows the insurance policies of one car, or an empty-state panel, once two network queries for
 * that car have both answered. onCreate binds the views and click listeners, reads the CarInfo
 * from the launching intent and registers a receiver for the "from_document_refresh" action. While
 * needRefresh is set, onResume shows a progress indicator and starts both queries, handing this
 * activity to each listener; refreshView draws the page only after both response fields are set.
 * Clicks that leave the screen set needRefresh again so that coming back reloads. The action and
 * quote buttons instead broadcast the refresh action and finish.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.app.AppContext;
import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.adapter.PolicyAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.cache.PolicySync;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.Policy;
import com.netease.ntesci.model.VehicleInfo;
import com.netease.ntesci.service.AllInsuranceOrderService;
import com.netease.ntesci.service.MyInsuranceOrderService;
import com.netease.ntesci.service.response.AllInsuranceOrderResponse;
import com.netease.ntesci.service.response.MyInsuranceOrderResponse;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.tech.analysis.MobileAnalysis;

import java.util.ArrayList;
import java.util.List;

public class MyInsuranceOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created and registered in initData, unregistered in onDestroy; the two calls must stay
     * paired.
     */
    private InsuranceFinishReceiver insuranceRefreshReceiver;

    private IntentFilter refreshFilter;

    /**
     * Read from the "intent_extra_car_info" extra; its license number and car id feed both queries
     * and the check-car page, so the launching intent must supply it.
     */
    CarInfo carInfo;

    private RelativeLayout policyLayout;

    private TextView policyStatusTextView;

    private TextView policyHintTextView;

    private TextView addInsuranceButton;

    private TextView quoteButton;

    private LinearLayout policyInfoLayout;

    private RelativeLayout vehicleLayout;

    private ImageView vehicleImage;

    TextView vehicleModelTextView;

    private TextView licenseNoTextView;

    private TextView checkCarButton;

    private TextView actionButton;

    private ListView policyListView;

    /**
     * The same list instance backs policyAdapter, so refreshView replaces its contents in place
     * rather than assigning a new list.
     */
    private List<Policy> policies;

    private PolicyAdapter policyAdapter;

    /**
     * Cleared to null by each load, so refreshView waits for a fresh answer instead of mixing in
     * the previous one.
     */
    MyInsuranceOrderResponse myInsuranceResponse = null;

    /**
     * Same life cycle as myInsuranceResponse, but cleared by loadAllInsuranceOrders.
     */
    AllInsuranceOrderResponse allInsuranceResponse = null;

    /**
     * Starts at 33 and is replaced only when the first policy reports 35, 33 or 38; the check-car
     * page sends it as its merchantId parameter.
     */
    private int merchantId = 33;

    /**
     * Starts true so the first onResume loads data; each load clears it.
     */
    private boolean needRefresh = true;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_insurance_order_layout);

        initViews(getResources().getString(R.string.my_insurance_order_title));
        // bindViews runs before setListeners and initData because both use the view fields it
        // fills, such as the buttons and policyListView.
        bindViews();

        setListeners();

        initData();
    }

    protected void bindViews() {
        policyLayout = (RelativeLayout) findViewById(R.id.policy_empty);
        policyStatusTextView = (TextView) findViewById(R.id.policy_status);
        policyHintTextView = (TextView) findViewById(R.id.policy_hint);
        addInsuranceButton = (TextView) findViewById(R.id.add_insurance_btn);
        quoteButton = (TextView) findViewById(R.id.quote_btn);

        policyInfoLayout = (LinearLayout) findViewById(R.id.policy_info_container);
        policyInfoLayout = (LinearLayout) findViewById(R.id.policy_info_container);
        vehicleLayout = (RelativeLayout) findViewById(R.id.my_car);
        vehicleImage = (ImageView) findViewById(R.id.car_img);
        vehicleModelTextView = (TextView) findViewById(R.id.car_name);
        licenseNoTextView = (TextView) findViewById(R.id.car_lincese_no);

        policyListView = (ListView) findViewById(R.id.policy_list);
        checkCarButton = (TextView) findViewById(R.id.check_car);
        actionButton = (TextView) findViewById(R.id.action_button);
    }

    protected void setListeners() {
        subtitleView.setOnClickListener(this);
        addInsuranceButton.setOnClickListener(this);
        quoteButton.setOnClickListener(this);
        vehicleLayout.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        checkCarButton.setOnClickListener(this);
    }

    protected void initData() {
        // There is no null check: a launch without extras, or without this key, fails here or
        // later when the car is read.
        Bundle intentExtras = getIntent().getExtras();
        carInfo = (CarInfo) intentExtras.getSerializable("intent_extra_car_info");

        policies = new ArrayList<Policy>();
        policyAdapter = new PolicyAdapter(this, policies);
        policyListView.setAdapter(policyAdapter);
        // This is the same action string that finishWithRefresh broadcasts.
        refreshFilter = new IntentFilter("from_document_refresh");
        insuranceRefreshReceiver = new InsuranceFinishReceiver(this);
        registerReceiver(insuranceRefreshReceiver, refreshFilter);
    }

    private void loadMyInsurance() {
        // Both panels stay hidden until refreshView picks one of them.
        policyLayout.setVisibility(View.GONE);
        policyInfoLayout.setVisibility(View.GONE);
        myInsuranceResponse = null;
        // Queries by the logged-in user id and this car's license number; the listener gets the
        // activity so it can reach the response field and refreshView.
        MyInsuranceOrderService.getInstance().fetchMyInsuranceOrders(LoginInfo.getInstance().getUserid(), carInfo.getLicenseNo(),
                new InsuranceOrderListener(this));
    }

    private void loadAllInsuranceOrders() {
        // A new PolicySync is made on every load and handed to the page listener along with the
        // activity.
        PolicySync policySync = new PolicySync(this);
        allInsuranceResponse = null;
        // Only page 1 is requested; refreshView only checks whether that page has any result.
        AllInsuranceOrderService.getInstance().fetchAllInsuranceOrders(LoginInfo.getInstance().getUserid(), carInfo.getLicenseNo(), 1,
                new InsuranceOrderPageListener(this, policySync));
    }

    final void refreshView() {
        // Both responses must be present. If either is still null, the progress indicator is
        // hidden anyway and neither panel is made visible.
        if (null != myInsuranceResponse && null != allInsuranceResponse) {
            hideProgress();
            showSubtitle(getResources().getString(R.string.check_service_subtitle));

            if (null != myInsuranceResponse.getPolicy()
                    && 0 != myInsuranceResponse.getPolicy().size()) { // 只要查询我的保单是0条认为是没有保单
                policyInfoLayout.setVisibility(View.VISIBLE);

                try {
                    // The first policy's merchant id string is parsed. For "38", merchantId
                    // becomes 38; for "40" it keeps its previous value; for a non-numeric string
                    // the exception is printed and merchantId is left as it was.
                    int merchant = Integer.valueOf(((Policy) myInsuranceResponse.getPolicy().get(0)).getMerchantId());
                    if (merchant == 35 || merchant == 33 || merchant == 38) {
                        merchantId = merchant;
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                // The car image and license number shown come from the first policy's vehicle
                // info, not from carInfo.
                ImageLoader.getInstance().displayImage(((Policy) myInsuranceResponse.getPolicy().get(0)).getVehicleInfo().getCarImgUrl(),
                        vehicleImage, AppConstants.displayOptions);
                // When incompleteVehicle is "1", the full model name is shown. Otherwise brand and
                // series are joined by one space, so a brand "B" and series "S" show as "B S".
                if (!TextUtils.isEmpty(carInfo.getIncompleteVehicle()) && carInfo.getIncompleteVehicle().equals("1")) {
                    vehicleModelTextView.setText(carInfo.getVehicleModelName());
                } else {
                    vehicleModelTextView.setText(carInfo.getBrand() + " " + carInfo.getSerie());
                }
                licenseNoTextView.setText(((Policy) myInsuranceResponse.getPolicy().get(0)).getVehicleInfo().getCarLicenseNo());

                // Clears the list in place so the adapter keeps the same reference; the new
                // policies are then copied in.
                policies.removeAll(policies);
                policies.addAll(myInsuranceResponse.getPolicy());
                // updateActionButtons reads policies.get(0), so it must run after addAll; this
                // branch guarantees the list is not empty.
                updateActionButtons();
                policyAdapter.notifyDataSetChanged();
            } else { // 我的保单没有保单
                policyLayout.setVisibility(View.VISIBLE);
                // A total count that is not zero plus a non-empty result list means the car has
                // orders but no policy, so the need-quote text is shown and the subtitle link to
                // all orders stays visible. If any of the three checks fails, the no-insurance
                // text is shown and the subtitle is hidden.
                if (0 != allInsuranceResponse.getPage().getTotalCount()
                        && null != allInsuranceResponse.getPage().getResult()
                        && 0 != allInsuranceResponse.getPage().getResult().size()) {
                    policyStatusTextView.setText(getResources().getString(R.string.my_insurance_order_empty_hint));
                    policyHintTextView.setText(getResources().getString(R.string.my_insurance_order_status_need_quote));
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    policyStatusTextView.setText(getResources().getString(R.string.my_insurance_order_no_insurance));
                    policyHintTextView.setText(getResources().getString(R.string.my_insurance_order_no_insurance_hint));
                    subtitleView.setVisibility(View.GONE);
                }
            }
        } else {
            hideProgress();
        }
    }

    /**
     * 初始化按钮状态
     */
    private void updateActionButtons() {
        // Only the first policy decides the buttons. Status 2 shows the check-car button and
        // labels the action button with the add-insurance text; any other status, for example 1,
        // hides check-car and uses the quote label.
        int status = policies.get(0).getPolicyStatus();

        boolean isValid = (status == 2);
        checkCarButton.setVisibility(isValid ? View.VISIBLE : View.GONE);

        String addInsuranceLabel = getResources().getString(R.string.add_insurance_btn_label);
        String quoteLabel = getResources().getString(R.string.quote_btn_label);
        actionButton.setText(isValid ? addInsuranceLabel : quoteLabel);
        // Background and clickable state are set every time, whatever the status.
        actionButton.setBackgroundResource(R.drawable.btn_confirm_bg);
        actionButton.setClickable(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-empty vehicle id extra triggers work; resolving it is handed to StringUtils
        // together with the current car id and an InsuranceCarInfoTask built from the new intent.
        String newIntent = intent.getStringExtra("intent_extra_car_vehicle_id");

        if (!TextUtils.isEmpty(newIntent)) {
            StringUtils.resolveVehicleFromIntent(intent, carInfo.getCarId(), MyInsuranceOrderActivity.this,
                    new InsuranceCarInfoTask(this, intent));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subtitleView: {
                // Opening the full order list sets needRefresh, so this screen reloads when the
                // user comes back.
                needRefresh = true;
                IntentNavigator.openAllInsuranceOrder(this, carInfo);
                break;
            }
            case R.id.my_car: {
                // open car info.
                VehicleInfo vehicle = policies.get(0).getVehicleInfo();
                // The first policy's vehicle is sent to the vehicle page after its series and
                // exhaust volume are overwritten from carInfo; this needs policies to be
                // non-empty.
                vehicle.setSerie(carInfo.getSerie());
                vehicle.setExhaustVolume(carInfo.getExhaustVolume());
                IntentNavigator.openVehicleInfo(this, vehicle);
            }
                break;
            case R.id.action_button: {
                // Both the action button and the quote button post the refresh broadcast and close
                // this screen; only the quote button also logs an analytics event.
                needRefresh = true;
                finishWithRefresh();
                break;
            }
            case R.id.quote_btn: {
                MobileAnalysis.getInstance().post("HomePage_InsuranceService_Quate_Clicked", null);
                needRefresh = true;
                finishWithRefresh();
                break;
            }
            case R.id.add_insurance_btn: {
                MobileAnalysis.getInstance().post("HomePage_InsuranceService_AddInsurance_Clicked", null);
                needRefresh = true;
                // The add-insurance flow keeps this screen underneath, and needRefresh makes it
                // reload on return.
                IntentNavigator.openAddInsuranceOrder(this, carInfo);
                break;
            }
            case R.id.check_car: {
                openCheckCarPage();
                break;
            }
            default:
                break;
        }
    }

    final void openCheckCarPage() {
        // Both branches send the car id, merchantId and a device id. A logged-in user gets the
        // https page through openWithLogin, with the device id taken from the system ANDROID_ID
        // setting.
        if (AppPreferences.getInstance().isLogin()) {
            NTESCIBaseWebViewActivity.openWithLogin(this, String.format("https://portal.example/car/wap/checkCar.html?vehicleInfo.carId=%s&merchantId=%d&deviceId=%s", carInfo.getCarId(), merchantId,
                    Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)),
                    true, true);
        } else {
            // A user who is not logged in gets the http page through a plain open, with the device
            // id taken from AppContext's screen info.
            NTESCIBaseWebViewActivity.open(this, String.format("http://portal.example/car/wap/checkCar.html?vehicleInfo.carId=%s&merchantId=%d&deviceId=%s", carInfo.getCarId(), merchantId,
                    AppContext.getInstance().getScreenInfo().getDeviceId()), true, true);
        }
    }

    private void finishWithRefresh() {
        // Uses the action registered in initData, sets the "insurance" flag to true and, when a
        // car is known, attaches it under the same key initData reads.
        Intent refreshIntent = new Intent("from_document_refresh");
        refreshIntent.putExtra("insurance", true);

        if (null != carInfo) {
            Bundle documentInfo = new Bundle();
            documentInfo.putSerializable("intent_extra_car_info", carInfo);
            refreshIntent.putExtras(documentInfo);
        }

        // The broadcast goes out before finish, so receivers learn of the change even though this
        // screen closes.
        sendBroadcast(refreshIntent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both layouts are hidden and progress is shown before the two loads start in parallel;
        // refreshView hides the progress again once it runs.
        if (needRefresh) {
            policyInfoLayout.setVisibility(View.GONE);
            policyLayout.setVisibility(View.GONE);
            showProgress(getString(R.string.loading_text));
            loadMyInsurance();
            loadAllInsuranceOrders();
            // Cleared after the loads start, so a plain resume with no click in between, for
            // example after the screen is turned off and on, does not query again.
            needRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData.
        unregisterReceiver(insuranceRefreshReceiver);
    }


}
