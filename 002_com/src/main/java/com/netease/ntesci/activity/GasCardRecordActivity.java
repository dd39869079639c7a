/*
 * Shows the signed-in user's gas card orders in a swipe-menu list with two tabs, all orders (type
 * -1) and payed orders (type 2), and lets the user delete an order by position. Each tab keeps its
 * own cached list, page totals and page number. records is the one list handed to the adapter, and
 * it is refilled from whichever tab cache is current. onResume, a pull on the refresh view and
 * load-more all go through loadRecords, which passes the requested page number to a
 * RecordPageListener built with this activity. Two boolean intent extras, read in onCreate, decide
 * whether closeSelf goes back to GasCardActivity.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.adapter.GasRecordListAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.GasCardRecord;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.GasCardOrderService;
import com.netease.ntesci.service.GasCardRecordService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.pulltorefresh.RefreshableView;
import com.netease.ntesci.view.pulltorefresh.RefreshableViewListener;
import com.netease.ntesci.view.pulltorefresh.XListViewListener;
import com.netease.ntesci.view.scrollerdelete.SwipeMenuCreator;
import com.netease.ntesci.view.scrollerdelete.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class GasCardRecordActivity extends BaseActivity implements OnClickListener,
        XListViewListener, RefreshableViewListener {
    /**
     * Intent extra keys read in onCreate; when both flags come out false, closeSelf opens
     * GasCardActivity before finishing.
     */
    private static String EXTRA_FROM_MESSAGE = "is_from_message";
    private static String EXTRA_FROM_GASPAGE = "is_from_gaspage";
    RefreshableView refreshView;
    SwipeMenuListView listView;
    /**
     * The list given to the adapter in initData; switchTab refills this same object in place from
     * allRecords or payedRecords.
     */
    List<GasCardRecord> records;
    /**
     * Per-tab caches: switchTab shows a cache directly when it has rows, and otherwise requests
     * page 1 for that tab.
     */
    List<GasCardRecord> allRecords;
    List<GasCardRecord> payedRecords;
    private SwipeMenuCreator menuCreator;
    GasRecordListAdapter adapter;

    private TextView allTab;
    private TextView payedTab;
    private View allIndicator;
    private View payedIndicator;
    private LinearLayout allTabLayout;
    private LinearLayout payedTabLayout;

    LinearLayout emptyLayout;
    LinearLayout contentLayout;
    // -1 lists all records, 2 lists the payed ones
    int currentType = -1;
    /**
     * Page total and last page received for each tab; switchTab turns load-more off when the total
     * is 0 or the last page equals the total.
     */
    int totalPageNoAll;
    int totalPageNoPayed;
    int lastPageNoAll;
    int lastPageNoPayed;
    /**
     * Current page for each tab, starting at 1; onLoadMore asks for the page after it.
     */
    int allPageNo = 1;
    int payedPageNo = 1;
    private boolean fromMessage;
    private boolean fromGasPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.logDebug("GasCardRecordActivity", "GasCardRecordActivity onCreate");
        setContentView(R.layout.activity_gas_card_record);
        initViews(getResources().getString(R.string.gas_card_record_activity_title));
        fromMessage = getIntent().getBooleanExtra(EXTRA_FROM_MESSAGE, false);
        fromGasPage = getIntent().getBooleanExtra(EXTRA_FROM_GASPAGE, false);
        // This initViews() is a different call from the titled initViews(String) above, and it
        // must run before initListeners and initData, which use the views it looks up.
        initViews();
        initListeners();
        // No records are fetched here; the first load comes from onResume, which always follows
        // onCreate.
        initData();
    }

    protected void initViews() {
        refreshView = (RefreshableView) findViewById(R.id.refresh_view);
        listView = (SwipeMenuListView) findViewById(R.id.listView);
        allTab = (TextView) findViewById(R.id.allTab);
        payedTab = (TextView) findViewById(R.id.payedTab);
        allIndicator = findViewById(R.id.allIndicator);
        payedIndicator = findViewById(R.id.payedIndicator);
        allTabLayout = (LinearLayout) findViewById(R.id.allTabLayout);
        payedTabLayout = (LinearLayout) findViewById(R.id.payedTabLayout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        contentLayout = (LinearLayout) findViewById(R.id.refresh_view);
    }

    protected void initListeners() {
        refreshView.setRefreshEnabled(true);
        refreshView.setRefreshListener(this);
        allTabLayout.setOnClickListener(this);
        payedTabLayout.setOnClickListener(this);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        refreshView.setRefreshEnabled(true);
        refreshView.setRefreshListener(this);
    }

    protected void initData() {
        records = new ArrayList<GasCardRecord>();
        allRecords = new ArrayList<GasCardRecord>();
        payedRecords = new ArrayList<GasCardRecord>();
        // The adapter is constructed with records itself, so changes made to that list appear
        // after notifyDataSetChanged.
        adapter = new GasRecordListAdapter(this, records);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        menuCreator = new RecordSwipeMenuCreator(this);
        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
        listView.setOnSwipeListener(new SwipeStateListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allTabLayout:
                switchTab(-1);
                break;
            case R.id.payedTabLayout:
                switchTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates to int; at density 2.0, 8 dp
     * gives 16 px.
     */
    int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                .getDisplayMetrics());
    }

    /**
     * Recolours the tabs and indicators only when the type actually changes, but it always
     * refreshes the list: from the cache if the cache has rows, otherwise by fetching page 1 with
     * a progress dialog. Types other than -1 and 2 do nothing.
     */
    private void switchTab(int type) {
        switch (type) {
            case -1:
                if (currentType != -1) {
                    currentType = -1;
                    allTab.setTextColor(getResources().getColor(R.color.gold));
                    allIndicator.setVisibility(View.VISIBLE);
                    payedTab.setTextColor(getResources().getColor(R.color.black));
                    payedIndicator.setVisibility(View.INVISIBLE);
                }

                if (!allRecords.isEmpty()) {
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    // removeAll with the list itself empties records in place, so the adapter
                    // keeps the same list object.
                    records.removeAll(records);
                    records.addAll(allRecords);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    listView.setSelection(0);

                    // Example: with totalPageNoAll 3 and lastPageNoAll 2, load-more is enabled;
                    // with lastPageNoAll 3, or with a total of 0, it is disabled.
                    listView.setPullLoadEnable(!(totalPageNoAll == 0 || lastPageNoAll == totalPageNoAll));

                    LogHelper.logDebug("switch", "totalPageNoAll=" + totalPageNoAll + ";lastPageNoAll="
                            + lastPageNoAll);
                } else {
                    // Empty cache: request page 1 of this type with a progress dialog.
                    loadRecords(-1, 1, true);
                    listView.setSelection(0);
                }
                break;
            case 2:
                if (currentType != 2) {
                    currentType = 2;
                    allTab.setTextColor(getResources().getColor(R.color.black));
                    allIndicator.setVisibility(View.INVISIBLE);
                    payedTab.setTextColor(getResources().getColor(R.color.gold));
                    payedIndicator.setVisibility(View.VISIBLE);
                }

                if (!payedRecords.isEmpty()) {
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    records.removeAll(records);
                    records.addAll(payedRecords);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    listView.setSelection(0);

                    listView.setPullLoadEnable(!(totalPageNoPayed == 0 || lastPageNoPayed == totalPageNoPayed));

                    LogHelper.logDebug("switch", "totalPageNoPayed=" + totalPageNoPayed
                            + ";lastPageNoPayed=" + lastPageNoPayed);
                } else {
                    loadRecords(2, 1, true);
                    listView.setSelection(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefresh(RefreshableView view) {
        // A pull on the refresh view reloads page 1 of the current tab, without a progress dialog.
        loadRecords(currentType, 1, false);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the current tab's page number; for example, page 2 when
        // allPageNo is 1. The listener is given that page number.
        switch (currentType) {
            case -1:
                loadRecords(-1, allPageNo + 1, false);
                break;
            case 2:
                loadRecords(2, payedPageNo + 1, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.logDebug("record", "onResume");
        // Reloads page 1 of the current tab with a progress dialog each time the screen comes to
        // the front, including right after onCreate.
        loadRecords(currentType, 1, true);
    }

    /**
     * When the user is not logged in this does nothing and shows no progress. Otherwise the user
     * id, type and page go to GasCardRecordService, and the same pageNo is handed to
     * RecordPageListener.
     */
    private void loadRecords(int type, int pageNo, boolean showProgress) {
        if (AppPreferences.getInstance2().isLogin()) {
            if (showProgress) {
                showProgress(getResources().getString(R.string.progress_loading));
            }
            GasCardRecordService.getInstance().fetchGasCardRecords(
                    LoginInfo.getInstance().getUserid(), type, pageNo, new RecordPageListener(this,pageNo));
        }
    }

    /**
     * Sends a delete request, with a progress dialog, for the order at position in records. No
     * request is made when any of the three lists is null or the position is past the end; for
     * example, position 3 with 3 records returns at once.
     */
    void loadOrderStatus(int position) {
        if (records == null || allRecords == null || payedRecords == null || records.size() <= position) {
            return;
        }
        showProgress(getResources().getString(R.string.progress_deleting_gascardorder));
        GasCardOrderService.getInstance().deleteOrder(LoginInfo.getInstance().getUserid(),
                records.get(position).getOrderId(), new RecordDeleteListener(this, position));
    }

    @Override
    public void closeSelf() {
        // Unless the screen was opened from a message or from the gas page, it opens
        // GasCardActivity with FLAG_ACTIVITY_CLEAR_TOP before finishing.
        if (!fromMessage && !fromGasPage) {
            Intent i = new Intent(GasCardRecordActivity.this, GasCardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        finish();
    }
}
