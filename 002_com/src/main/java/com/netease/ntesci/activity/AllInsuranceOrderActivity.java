/*
 * Lists one car's insurance policies page by page and lets the user add or delete them. The car
 * comes from the intent. loadPolicies asks AllInsuranceOrderService for a page and passes the
 * page, a refresh flag and a fresh PolicySync to AllInsuranceOrderListener. Every resume reloads
 * page 1 with progress. Pulling the RefreshableView reloads page 1 quietly, and scrolling to the
 * end asks for currentPage + 1. Deleting goes through a confirmation dialog and
 * InsuranceOrderDeleteService, with the result reported to AllInsuranceOrderActionListener.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.adapter.EmailSelectListener;
import com.netease.ntesci.adapter.PolicyListAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.cache.PolicySync;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.Policy;
import com.netease.ntesci.service.AllInsuranceOrderService;
import com.netease.ntesci.service.InsuranceOrderDeleteService;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.netease.ntesci.view.pulltorefresh.RefreshableView;
import com.netease.ntesci.view.pulltorefresh.RefreshableViewListener;
import com.netease.ntesci.view.pulltorefresh.XListView;
import com.netease.ntesci.view.pulltorefresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：查看某辆车全部的保险保能
 */
public class AllInsuranceOrderActivity extends BaseActivity implements View.OnClickListener, EmailSelectListener,
        XListViewListener, RefreshableViewListener {

    RefreshableView refreshView;
    XListView listView;

    /**
     * Package-visible paging state; onLoadMore builds the next page number from currentPage.
     */
    int currentPage;
    int totalPages;

    private CarInfo carInfo;
    List<Policy> policies;
    PolicyListAdapter policyAdapter;

    private BaseDialog actionDialog;
    private TextView cancelButton;
    private TextView deleteButton;

    /**
     * Set by onEmailSelected just before the dialog opens, and read when delete is confirmed.
     */
    private String selectedPolicyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_insurance_order);

        initViews(getResources().getString(R.string.all_insurance_orders));

        initViews();
        bindEvents();
        initList();
    }

    protected void initViews() {
        refreshView = (RefreshableView) findViewById(R.id.refreshableView);
        listView = (XListView) findViewById(R.id.all_insurance_list);
    }

    protected void bindEvents() {
        subtitleView.setOnClickListener(this);
    }

    protected void initList() {
        View margin1 = LayoutInflater.from(this).inflate(R.layout.listitem_topmargin, null);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(margin1);

        // 初始化顶部刷新刷新控件
        listView.setPullRefreshEnable(false);
        // XListView's own pull refresh is off, so refreshing comes only from RefreshableView; only
        // load-more is enabled on the list.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        refreshView.setRefreshEnabled(true);
        refreshView.setRefreshListener(this);

        // 设置标题
        showSubtitle(getResources().getString(R.string.add_order));

        // 读取车辆信息
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        carInfo = (CarInfo) extras.getSerializable("intent_extra_car_info");

        // 初始化保单列表
        policies = new ArrayList<>();

        // The activity is passed as the EmailSelectListener, so row actions arrive in
        // onEmailSelected.
        policyAdapter = new PolicyListAdapter(this, policies, carInfo, this);
        listView.setAdapter(policyAdapter);

        initActionDialog();
    }

    private void initActionDialog() {
        actionDialog = new DialogBuilder(this).setGravity(Gravity.CENTER)
                .setDirection(DialogOrientation.HORIZONAL).build();

        actionDialog.setContentView(R.layout.delete_dialog);

        cancelButton = (TextView) actionDialog.findViewById(R.id.dialog_for_Cancel);
        deleteButton = (TextView) actionDialog.findViewById(R.id.dialog_for_yes);

        cancelButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    final void loadPolicies(int page, boolean showProgress, final boolean isRefresh) {
        if (isRefresh) {
            // Only the onResume call passes isRefresh as true, so only that reload hides the list
            // first.
            listView.setVisibility(View.GONE);
        }
        final PolicySync sync = new PolicySync(this);
        if (showProgress) {
            showProgress(getString(R.string.loading));
        }

        AllInsuranceOrderService.getInstance().fetchAllInsuranceOrders(LoginInfo.getInstance().getUserid(),
                carInfo.getLicenseNo(), page, new AllInsuranceOrderListener(this, isRefresh, page, sync));

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPolicies(1, true, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_right:
            case R.id.subtitleView:
                IntentNavigator.openAddInsuranceOrder(this, carInfo);
                break;

            case R.id.dialog_for_Cancel:
                actionDialog.dismiss();
                break;

            case R.id.dialog_for_yes:
                // Deletes the policy last stored by onEmailSelected, then closes the dialog.
                deletePolicy(selectedPolicyNo);

                actionDialog.dismiss();
                break;

            default:
                break;
        }
    }

    private void deletePolicy(String id) {
        showProgress(getString(R.string.delete));
        InsuranceOrderDeleteService.getInstance().deleteInsuranceOrder(LoginInfo.getInstance().getUserid(), id,
                new AllInsuranceOrderActionListener(this));
    }

    @Override
    public void onEmailSelected(String policyNo) {
        this.selectedPolicyNo = policyNo;
        actionDialog.show();
    }

    @Override
    public void onRefresh(RefreshableView view) {
        loadPolicies(1, false, false);

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // For example, when page 2 is current this asks for page 3; totalPages is not checked
        // here.
        loadPolicies(currentPage + 1, false, false);
    }

}
