/*
 * Shows the traffic violations for one car passed in the intent, combining a cached first page
 * with paged server results. Each resume either re-checks the car info after a licence-mismatch
 * result, or shows cached violations and starts the refresh view, whose listener loads page 1; the
 * list's load-more callback asks for the next page. Every page reply goes through showViolations,
 * which picks the network-error, no-match, error, empty or result layout, caches page 1 and
 * updates the paging state that switches load-more on or off. Pausing cancels a pending car info
 * check.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.adapter.ViolationListAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.cache.CarInfoSync;
import com.netease.ntesci.cache.ViolationManager;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.Violation;
import com.netease.ntesci.service.CarInfoService;
import com.netease.ntesci.service.ViolationListService;
import com.netease.ntesci.service.response.ViolationsResponse;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.pulltorefresh.RefreshableView;
import com.netease.ntesci.view.pulltorefresh.RefreshableViewListener;
import com.netease.ntesci.view.pulltorefresh.XListView;
import com.netease.ntesci.view.pulltorefresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Violation search result page
 */
public class ViolationActivity extends BaseActivity implements View.OnClickListener, XListViewListener, RefreshableViewListener {

    CarInfo carInfo;

    /**
     * Id of the car info request from requestViolationCheck, used to skip starting a second one
     * and to cancel it in onPause.
     */
    private long taskId;
    private RelativeLayout contentLayout;
    private RelativeLayout noMatchLayout; //Car license number not exist
    private RelativeLayout emptyLayout; //No violations
    private RelativeLayout headerLayout;
    private RelativeLayout networkErrorLayout;
    private RelativeLayout resultLayout;

    private TextView noMatchText;
    private TextView detailButton;

    private TextView licenseNoText;
    private ImageView carImage;

    //Header
    private TextView moneyText;
    private TextView pointText;

    RefreshableView refreshView;
    XListView listView;


    private int currentPage; //Current page number
    private int totalPages; //Total pages in the reuslt
    /**
     * Shared with the adapter; it is emptied and refilled in place, never replaced, so the adapter
     * keeps showing this same list.
     */
    private List<Violation> violations;
    private ViolationListAdapter adapter;

    private TextView serviceText;

    /**
     * Set when a reply had result code -2; onResume then retries through a car info check instead
     * of showing cached data.
     */
    boolean notMatch;

    boolean loadFromNetwork = true; //是否从网络拉去数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_violation);
        setTitleText(getResources().getString(R.string.violation_car_list));
        // Views must be looked up before listeners are bound and before initData fills them.
        initViews();
        bindListeners();
        initData();
    }

    protected void initViews() {

        contentLayout = (RelativeLayout) findViewById(R.id.container);
        noMatchLayout = (RelativeLayout) findViewById(R.id.no_match_container);
        emptyLayout = (RelativeLayout) findViewById(R.id.no_violation_container);
        headerLayout = (RelativeLayout) findViewById(R.id.header_container);
        networkErrorLayout = (RelativeLayout) findViewById(R.id.network_error_container);
        resultLayout = (RelativeLayout) findViewById(R.id.result_container);

        noMatchText = (TextView) findViewById(R.id.no_match_info_text);
        detailButton = (TextView) findViewById(R.id.violation_detail);

        licenseNoText = (TextView) findViewById(R.id.license_no);
        carImage =  (ImageView) findViewById(R.id.car_image);

        moneyText = (TextView) findViewById(R.id.money_text);
        pointText = (TextView) findViewById(R.id.point_text);

        refreshView = (RefreshableView) findViewById(R.id.refreshable_view);
        listView = (XListView) findViewById(R.id.list_view);

        serviceText = (TextView) findViewById(R.id.violation_service);
    }

    protected void bindListeners() {
        detailButton.setOnClickListener(this);
    }

    protected void initData() {

        // The intent must carry extras with a CarInfo under this key, since the following lines
        // dereference it.
        carInfo = (CarInfo) getIntent().getExtras().getSerializable("intent_extra_car_info");

        LogHelper.logError("violation", "carInfo:" + carInfo.getBrand() + " " + carInfo.getLicenseNo() + " " + carInfo.getWhiteImgUrl());

        licenseNoText.setText(carInfo.getLicenseNo());
        if (TextUtils.isEmpty(carInfo.getWhiteImgUrl())) {
            carImage.setImageResource(R.drawable.mine_default_carbrand);
        } else {
            ImageLoader.getInstance().displayImage(carInfo.getWhiteImgUrl(), carImage, AppConstants.displayOptions);
        }

        violations = new ArrayList<Violation>();
        View header = LayoutInflater.from(this).inflate(R.layout.view_violation_header, null);
        listView.addHeaderView(header);
        //下拉加载
        listView.setPullRefreshEnable(true);
        //上拉更多不可见
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        refreshView.setRefreshEnabled(true);
        refreshView.setRefreshListener(this);
        adapter = new ViolationListAdapter(this, carInfo.getLicenseNo(), violations);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new ViolationScrollListener(this));
    }

    /**
     * Requests one page for the logged-in user and the car's licence number; the
     * ViolationsLoadListener carries the page number so showViolations can tell page 1 from later
     * pages. hideList and showLoading only change the UI before the request, and every caller
     * shown passes false for both.
     */
    final void loadViolations(int pageNum, boolean showLoading, boolean hideList) {
        LogHelper.logError("violation", "getViolationInfo:" + pageNum + showLoading + hideList);
        if (hideList) {
            listView.setVisibility(View.GONE);
        }
        if (showLoading) {
            showProgress(getString(R.string.waiting));
        }
        ViolationListService vioService = ViolationListService.getInstance();
        vioService.fetchViolations(LoginInfo.getInstance().getUserid(), carInfo.getLicenseNo(), pageNum, 
        									new ViolationsLoadListener(this, pageNum));
    }

    /**
     * Applies one page reply to the screen. Code -1 shows the network error view, -2 sets notMatch
     * and puts the licence into the no-match text, any other code but 100 toasts the message and
     * posts ViolationFinishRunnable to run 5000 ms later, and 100 goes on to the empty or result
     * views below.
     */
    void showViolations(int pageNum, ViolationsResponse response) {
        // show violation info
    	LogHelper.logError("Violation","refresh pagenum=" + pageNum);
        // Each reply starts from the same state, with content shown, error and no-match views
        // hidden and notMatch reset; the branches then turn on only what applies.
        notMatch = false;
        contentLayout.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.GONE);
        noMatchLayout.setVisibility(View.GONE);
        int resultCode = response.getResultCode();
        if (resultCode == -1) {
            networkErrorLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else if (resultCode == -2) {
            notMatch = true;
            noMatchText.setText(String.format(getResources().getString(R.string.violation_carnumber_not_match), carInfo.getLicenseNo()));
            noMatchLayout.setVisibility(View.VISIBLE);
        } else if (resultCode != 100) {//Other error code
            LogHelper.logError("violation", "resultCode:" + resultCode + "--" + response.getErrorMsg());
            showErrorToast(response.getErrorMsg());
            new Handler().postDelayed(new ViolationFinishRunnable(this), 5000L);
        } else if (response.getDetails() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        } else if (response.getDetails().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        } else {
            resultLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Page 1 replaces everything: it ends the refresh animation, sets the money and point
            // header, clears the list, takes the total page count and caches this page with its
            // totals for the next resume.
            if (pageNum == 1) {
                refreshView.finishRefreshing();
                moneyText.setText(Html.fromHtml(String.format(getResources().getString(R.string.violation_money_text),response.getMoney())));
                pointText.setText(Html.fromHtml(String.format(getResources().getString(R.string.violation_point_text), response.getPoint())));
                violations.clear();
                totalPages = response.getTotalPages();
                ViolationManager vioCache = ViolationManager.getInstance(this);
                LogHelper.logError("Violation","saveViolationsToDB:" + response.getMoney());
                vioCache.saveViolations(response.getDetails(), carInfo.getLicenseNo(), response.getMoney(),response.getPoint());
            } else {
            	//Forbidden refresh when loading more.
                refreshView.setRefreshEnabled(false);
            }
            // Later pages are appended after earlier ones because only page 1 clears the list.
            violations.addAll(response.getDetails());
            adapter.notifyDataSetChanged();
            currentPage = pageNum;
            // Load-more stays on only while pages remain: with totalPages 3, pages 1 and 2 enable
            // it and page 3 disables it; totalPages 0 disables it at once.
            listView.setPullLoadEnable((totalPages == 0) || (currentPage == totalPages) ? false : true);//No data or no more data.
            // The service text is only ever made visible here; a reply without it leaves whatever
            // was shown before.
            if(!StringUtils.isEmpty(response.getVioService())){
            	serviceText.setVisibility(View.VISIBLE);
            	serviceText.setText(response.getVioService());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.violation_detail:
                IntentNavigator.openCarDetailFromViolation(this, carInfo);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelViolationRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Retry in case of car not exist error.
        if (notMatch && StringUtils.isNetworkAvailable(this)) {
            LogHelper.logError("violation", "onResume isNotMatch");
            // The content area is made invisible rather than gone, and every result view is
            // hidden, while the car info check runs.
            contentLayout.setVisibility(View.INVISIBLE);
            noMatchLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            requestViolationCheck();
        } else {
            // Reached when the car matched or there is no network, so a no-match screen offline
            // falls back to the cache too.
            loadCachedViolations();
            autoRefresh();
        }

    }

    /**
     * Starts a car info fetch for the logged-in user with the text from CarInfoSync.queryCarText,
     * unless the task in taskId is still running; the new id replaces taskId so onPause can cancel
     * it, and ViolationCarInfoListener gets the same CarInfoSync for the reply.
     */
    private void requestViolationCheck() {
        CarInfoSync carInfoSync = new CarInfoSync(this);
        String userId = LoginInfo.getInstance().getUserid();
        CarInfoService carInfoService = CarInfoService.getInstance();
        if (!carInfoService.isTaskRunning(taskId)) {
            showProgress(getString(R.string.waiting));
            taskId = carInfoService.fetchCarInfo(userId, carInfoSync.queryCarText(userId),
            										new ViolationCarInfoListener(this,carInfoSync,userId));
        }
    }

    private void cancelViolationRequest() {
        CarInfoService carService = CarInfoService.getInstance();
        if (carService.isTaskRunning(taskId)) {
              carService.cancelTaskWithId(taskId);
        }
    }

    @Override
    public void onRefresh() {
        refreshView.setRefreshEnabled(true);
    }

    @Override
    public void onLoadMore() {
        loadViolations(currentPage + 1, false, false);
    }

    @Override
    public void onRefresh(RefreshableView view) {
        loadViolations(1, false, false);
    }

    /**
     * Fills the list from the violations cached for this licence number, if any; the money and
     * point totals are read from the first cached violation. The cache holds only the first page,
     * so totalPages becomes 1 and load-more is turned off.
     */
    private void loadCachedViolations() {
        LogHelper.logError("violation", "initViolationWithCache");
        if (null != carInfo && null != carInfo.getLicenseNo()) {
            List<Violation> vios = ViolationManager.getInstance(this).queryViolations(carInfo.getLicenseNo());
            if (null != vios && !vios.isEmpty()) {
                loadFromNetwork = false;

                moneyText.setText(Html.fromHtml(String.format(getResources().getString(R.string.violation_money_text), vios.get(0).getMoneyTotal())));
                pointText.setText(Html.fromHtml(String.format(getResources().getString(R.string.violation_point_text), vios.get(0).getPointTotal())));
                // removeAll of the list itself empties it like clear, keeping the object the
                // adapter holds.
                violations.removeAll(violations);
                violations.addAll(vios);
                for(Violation v : violations){
                	LogHelper.logError("sourceDataList","getReason:" + v.getReason());
                }
                adapter.notifyDataSetChanged();
                totalPages = 1;//cached data is only first page
                listView.setPullLoadEnable(false);//No data or no more data.
                resultLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a car or licence number, the empty view is shown and
            // ViolationFinishRunnable2 is posted to run after 5000 ms.
            LogHelper.logError("violation", "carInfo == null");
            new Handler().postDelayed(new ViolationFinishRunnable2(this), 5000L);
            emptyLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the refresh view, whose registered listener is this activity's
     * onRefresh(RefreshableView).
     */
    private void autoRefresh(){
        LogHelper.logError("violation","autoRefresh");
        refreshView.startRefresh();
    }
}
