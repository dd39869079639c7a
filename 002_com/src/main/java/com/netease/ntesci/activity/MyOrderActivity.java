/*
 * Lists the user's orders in a load-more list wrapped by a pull-to-refresh container. initData
 * builds the adapter, registers a receiver for "MyOrderActivity_needRefresh", configures both
 * refresh sources and then requests the insurance-company list with a progress indicator shown.
 * Orders are fetched through loadOrders, which passes the requested page to OrderListListener:
 * load-more asks for the page after currentPage, and pulling the container or resuming with
 * needRefresh set asks for page 1. The listeners and the receiver are given this activity, and the
 * shared fields are package-private.
 */
package com.netease.ntesci.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.adapter.OrderAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.Order;
import com.netease.ntesci.service.InsuranceCompanyService;
import com.netease.ntesci.service.OrderListService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.pulltorefresh.RefreshableView;
import com.netease.ntesci.view.pulltorefresh.RefreshableViewListener;
import com.netease.ntesci.view.pulltorefresh.XListView;
import com.netease.ntesci.view.pulltorefresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener, XListViewListener, RefreshableViewListener {

    RefreshableView refreshableView;

    XListView orderListView;

    List<Order> orders;

    List<InsuranceCompany> insuranceCompanies;

    OrderAdapter orderAdapter;

    Context context;

    RelativeLayout emptyLayout;

    //缺省页
    private Button emptyButton;

    Button goHomeButton;

    int pageCount;

    int pageSize;

    private OrderRefreshReceiver refreshReceiver;
    private IntentFilter refreshFilter;

    /**
     * Starts at 1; onLoadMore always requests one page past it.
     */
    int currentPage = 1;

    /**
     * Starts false, so onResume reloads page 1 only after something sets this flag; nothing in
     * this class sets it.
     */
    boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list);

        initViews(getResources().getString(R.string.my_order_title));
        bindViews();

        setListeners();
        initData();
    }

    protected void bindViews() {
        refreshableView = (RefreshableView) findViewById(R.id.refresh_order_list);
        orderListView = (XListView) findViewById(R.id.order_list);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_order);
        emptyButton = (Button) findViewById(R.id.go_home_button);
        goHomeButton = (Button) findViewById(R.id.go_home);

    }

    protected void setListeners() {
        emptyButton.setOnClickListener(this);
        goHomeButton.setOnClickListener(this);
    }

    protected void initData() {

        // The adapter and later calls use this context field, which is the activity itself.
        context = this;
        orders = new ArrayList<Order>();
        orderAdapter = new OrderAdapter(context, orders);

        //监听刷新
        refreshReceiver = new OrderRefreshReceiver(this);
        refreshFilter = new IntentFilter();
        refreshFilter.addAction("MyOrderActivity_needRefresh");
        registerReceiver(refreshReceiver, refreshFilter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.product_list_item_footer, null);

        orderListView.addHeaderView(headerView);
        // Pull-down refresh is turned off on the list because the outer RefreshableView handles
        // it, which is why the list's onRefresh is empty. Load-more stays on the list.
        orderListView.setPullRefreshEnable(false);
        orderListView.setPullLoadEnable(true);
        orderListView.setXListViewListener(this);
        refreshableView.setRefreshEnabled(true);
        refreshableView.setRefreshListener(this);
        orderListView.setAdapter(orderAdapter);

        // Loading starts with the company list, not with orders; the progress text shown is the
        // order-loading one.
        loadInsuranceCompanies();

    }

    @Override
    protected void onResume() {
        LogHelper.logError("myorder", "onResume");
        super.onResume();
        if (needRefresh) {
            loadOrders(1);
        }
    }

    /**
     * The page goes to the listener too, so the response can be matched to the page that was asked
     * for.
     */
    void loadOrders(int page) {
        OrderListService.getInstance().fetchOrders(LoginInfo.getInstance().getUserid(), page, new OrderListListener(this, page));
    }

    private void loadInsuranceCompanies() {
        showProgress(getResources().getString(R.string.order_loading_text));
        // Sends the stored merchant-update value from preferences along with the user id.
        InsuranceCompanyService.getInstance().getInsuranceCompanies(LoginInfo.getInstance().getUserid(), AppPreferences.getInstance().getMerchantUpdate(), new CompanyListListener(this));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The empty-state button and the go-home button share one path: MainActivity with home
            // flag 3.
            case R.id.go_home_button:
            case R.id.go_home:
                //跳转到首页
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("intent_extra_home_flag", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        loadOrders(currentPage + 1);
    }

    @Override
    public void onRefresh(RefreshableView view) {
        // A pull on the container always restarts from page 1.
        loadOrders(1);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with registerReceiver in initData.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
