/*
 * Shows a user's gas-card coupons under three tabs, each with its own cached list, last loaded
 * page, count and total. Pages come from GasCardGiftService through a CouponPageListener callback.
 * They are shown through one CouponListAdapter. currentCoupons is the single list the adapter
 * renders: switching tabs copies the chosen tab's cache into it, or requests page 1 when that
 * cache is empty. Resuming and pull-to-refresh reload page 1 of the current tab, and list
 * load-more asks for that tab's next page. Choosing a coupon goes through a confirm dialog whose
 * buttons carry their own listeners.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.adapter.CouponListAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.GasCardCoupon;
import com.netease.ntesci.service.GasCardGiftService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.netease.ntesci.view.pulltorefresh.RefreshableView;
import com.netease.ntesci.view.pulltorefresh.RefreshableViewListener;
import com.netease.ntesci.view.pulltorefresh.XListView;
import com.netease.ntesci.view.pulltorefresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class GasCardCouponActivity extends BaseActivity implements View.OnClickListener,
        XListViewListener, RefreshableViewListener {
    
    private TextView tab0Text;
    private TextView tab1Text;
    private TextView tab2Text;
    private View tab0Line;
    private View tab1Line;
    private View tab2Line;
    LinearLayout tabContainer;
    RelativeLayout emptyLayout;
    /**
     * Index of the visible tab, 0 to 2; it picks which cache and paging fields apply and is sent
     * to fetchGiftList as the list kind, so it must be set before loadCoupons runs.
     */
    int currentTab;
    private TextView summaryText;
    CouponListAdapter couponAdapter;
    RefreshableView refreshView;
    XListView listView;
    /**
     * The one list instance handed to the adapter in initData; its contents are replaced in place
     * so the adapter keeps seeing the same reference.
     */
    List<GasCardCoupon> currentCoupons;
    
    /**
     * Tab 0 state: page0 starts at 1 and is the base for onLoadMore, while count0 and total0
     * decide in switchTabTo whether load-more stays on. Tabs 1 and 2 repeat this layout.
     */
    List<GasCardCoupon> tabCoupons0;
    int page0 = 1;
    int count0;
    int total0;
    List<GasCardCoupon> tabCoupons1;
    int page1 = 1;
    int count1;
    int total1;
    List<GasCardCoupon> tabCoupons2;
    int page2 = 1;
    int count2;
    int total2;
    private GasCardCouponTabClickListener tabClickListener;
    /**
     * Taken from the launching intent and forwarded unchanged, together with selectedGiftId, on
     * every fetch.
     */
    String selectedPrctId;
    private String selectedGiftId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gas_card_coupon);
        
        initViews(getResources().getString(R.string.e_card_coupon_list));
        // Order matters: bindListeners and initData both use the view fields that findViews fills
        // in.
        findViews();
        bindListeners();
        initData();
    }
    
    protected void findViews() {
        tab0Text = (TextView) findViewById(R.id.coupon_tab0_text);
        tab1Text = (TextView) findViewById(R.id.coupon_tab1_text);
        tab2Text = (TextView) findViewById(R.id.coupon_tab2_text);
        tab0Line = findViewById(R.id.coupon_tab0_line);
        tab1Line = findViewById(R.id.coupon_tab1_line);
        tab2Line = findViewById(R.id.coupon_tab2_line);
        tabContainer = (LinearLayout) findViewById(R.id.coupon_list_tab_container);
        emptyLayout = (RelativeLayout) findViewById(R.id.selected_coupon_empty_layout);
        refreshView = (RefreshableView) findViewById(R.id.refresh_view);
        listView = (XListView) findViewById(R.id.selected_coupon_list);
        summaryText = (TextView) findViewById(R.id.selected_coupon_summary);
    }
    
    protected void bindListeners() {
        tabClickListener = new GasCardCouponTabClickListener(this);
        tab0Text.setOnClickListener(tabClickListener);
        tab1Text.setOnClickListener(tabClickListener);
        tab2Text.setOnClickListener(tabClickListener);
        tab0Line.setOnClickListener(tabClickListener);
        tab1Line.setOnClickListener(tabClickListener);
        tab2Line.setOnClickListener(tabClickListener);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
    }
    
    protected void initData() {
        // A missing extra gives null here, and the null is passed through to every fetch as is.
        selectedPrctId = getIntent().getStringExtra("selectedPrctId");
        selectedGiftId = getIntent().getStringExtra("selectedGiftId");
        
        // Starting on tab 0 matches the summary text set next; a later switchTabTo(0) is then a
        // no-op because it skips the current tab.
        currentTab = 0;
        summaryText.setText(getResources().getString(R.string.available_coupon_summary));
        currentCoupons = new ArrayList<GasCardCoupon>();
        
        tabCoupons0 = new ArrayList<GasCardCoupon>();
        tabCoupons1 = new ArrayList<GasCardCoupon>();
        tabCoupons2 = new ArrayList<GasCardCoupon>();
        
        // The adapter wraps currentCoupons, so filling that list and calling notifyDataSetChanged
        // is how new rows reach the screen.
        couponAdapter = new CouponListAdapter(this, currentCoupons);
        
        listView.setAdapter(couponAdapter);
        // The list's own pull-to-refresh is off, so the no-argument onRefresh never matters;
        // refreshing goes through the RefreshableView listener set below.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        
        refreshView.setRefreshEnabled(true);
        refreshView.setRefreshListener(this);
        
        listView.setAdapter(couponAdapter);
    }
    
    @Override
    protected void onResume() {
        LogHelper.logError("myorder", "onResume");
        super.onResume();
        // Runs on every resume, including the first after onCreate, so returning to this screen
        // always reloads page 1 of whichever tab is current.
        loadCoupons(1);
    }
    
    /**
     * Restyles the tabs and shows the cached coupons for the new tab. Example: tab 1 with count1 =
     * 25 and total1 = 25 turns load-more off, while count1 = 10 leaves it on; total1 = 0 also
     * turns it off. Selecting the tab already shown does nothing.
     */
    void switchTabTo(int tab) {
        LogHelper.logError("coupon", "switchTabTo " + tab);
        if (tab != currentTab) {
            switch (tab) {
                case 0:
                    summaryText.setText(getResources().getString(R.string.available_coupon_summary));
                    currentTab = 0;
                    tab0Text.setTextColor(getResources().getColor(R.color.coupon_tab_font_on));
                    tab1Text.setTextColor(getResources().getColor(R.color.coupon_tab_font_off));
                    tab2Text.setTextColor(getResources().getColor(R.color.coupon_tab_font_off));
                    tab0Line.setBackgroundColor(getResources().getColor(R.color.coupon_tab_font_on));
                    tab1Line.setBackgroundColor(getResources().getColor(R.color.coupon_tab_line_off));
                    tab2Line.setBackgroundColor(getResources().getColor(R.color.coupon_tab_line_off));
                    if (!tabCoupons0.isEmpty()) {
                        tabContainer.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.VISIBLE);
                        
                        // removeAll on the list itself empties it in place, keeping the adapter's
                        // reference valid before the cache is copied in.
                        currentCoupons.removeAll(currentCoupons);
                        currentCoupons.addAll(tabCoupons0);
                        // Tells the adapter which tab's rows it is drawing; each branch passes its
                        // own tab index.
                        couponAdapter.setMode(0);
                        couponAdapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        // 判断是否还有下一页
                        listView.setPullLoadEnable(total0 == 0 || count0 == total0 ? false : true);
                    } else {
                        // currentTab was already updated above, so this fetch targets the newly
                        // selected tab rather than the old one.
                        loadCoupons(1);
                        listView.setSelection(0);
                    }
                    break;
                case 1:
                    summaryText.setText(getResources().getString(R.string.unavailable_coupon_summary));
                    currentTab = 1;
                    tab0Text.setTextColor(getResources().getColor(R.color.coupon_tab_font_off));
                    tab1Text.setTextColor(getResources().getColor(R.color.coupon_tab_font_on));
                    tab2Text.setTextColor(getResources().getColor(R.color.coupon_tab_font_off));
                    tab0Line.setBackgroundColor(getResources().getColor(R.color.coupon_tab_line_off));
                    tab1Line.setBackgroundColor(getResources().getColor(R.color.coupon_tab_font_on));
                    tab2Line.setBackgroundColor(getResources().getColor(R.color.coupon_tab_line_off));
                    if (!tabCoupons1.isEmpty()) {
                        tabContainer.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.VISIBLE);
                        
                        currentCoupons.removeAll(currentCoupons);
                        currentCoupons.addAll(tabCoupons1);
                        couponAdapter.setMode(1);
                        couponAdapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        // 判断是否还有下一页
                        listView.setPullLoadEnable(total1 == 0 || count1 == total1 ? false : true);
                    } else {
                        loadCoupons(1);
                        listView.setSelection(0);
                    }
                    break;
                case 2:
                    summaryText.setText(getResources().getString(R.string.invalid_coupon_summary));
                    currentTab = 2;
                    tab0Text.setTextColor(getResources().getColor(R.color.coupon_tab_font_off));
                    tab1Text.setTextColor(getResources().getColor(R.color.coupon_tab_font_off));
                    tab2Text.setTextColor(getResources().getColor(R.color.coupon_tab_font_on));
                    tab0Line.setBackgroundColor(getResources().getColor(R.color.coupon_tab_line_off));
                    tab1Line.setBackgroundColor(getResources().getColor(R.color.coupon_tab_line_off));
                    tab2Line.setBackgroundColor(getResources().getColor(R.color.coupon_tab_font_on));
                    if (!tabCoupons2.isEmpty()) {
                        tabContainer.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.VISIBLE);
                        LogHelper.logError("coupon", "coupons3.size=" + tabCoupons2.size());
                        currentCoupons.removeAll(currentCoupons);
                        currentCoupons.addAll(tabCoupons2);
                        couponAdapter.setMode(2);
                        couponAdapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        // 判断是否还有下一页
                        listView.setPullLoadEnable(total2 == 0 || count2 == total2 ? false : true);
                    } else {
                        loadCoupons(1);
                        listView.setSelection(0);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Shows a progress message, then starts the fetch for the current tab. The requested page
     * number goes to CouponPageListener along with the request, and results arrive there.
     */
    private void loadCoupons(int page) {
        LogHelper.logError("coupon", "getCouponInfo,tab=" + currentTab + ",page=" + page);
        showProgress(this.getApplicationContext().getResources()
                .getString(R.string.str_progress_wait));
        GasCardGiftService.getInstance().fetchGiftList(page, currentTab,
                AppPreferences.getInstance2().getUserId(), selectedPrctId, selectedGiftId,
                new CouponPageListener(this, page));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * Empty because the XListView pull-to-refresh is disabled in initData; real refreshes use
     * onRefresh(RefreshableView).
     */
    @Override
    public void onRefresh() {
    }
    
    /**
     * Asks for the page after the current tab's stored page. For example, page1 = 2 on tab 1
     * requests page 3. A currentTab outside 0 to 2 requests nothing.
     */
    @Override
    public void onLoadMore() {
        LogHelper.logError("coupon", "onLoadMore:" + currentTab);
        switch (currentTab) {
            case 0:
                loadCoupons(page0+1);
                break;
            case 1:
                loadCoupons(page1+1);
                break;
            case 2:
                loadCoupons(page2+1);
                break;
        }
    }
    
    /**
     * Holds the most recent confirm dialog; showConfirmDialog replaces it with a new one on each
     * call.
     */
    BaseDialog dialog;
    
    @Override
    public void onRefresh(RefreshableView view) {
        loadCoupons(1);
    }
    
    /**
     * Builds a fresh centered dialog showing msg. Cancel gets a CouponDialogDismissListener, and
     * confirm gets a CouponSelectListener carrying amount.
     */
    void showConfirmDialog(String msg, int amount) {
        dialog = new DialogBuilder(this).setGravity(Gravity.CENTER)
                .setDirection(DialogOrientation.HORIZONAL).build();
        dialog.setContentView(R.layout.gascard_coupon_dialog);
        TextView messageView = (TextView) dialog.findViewById(R.id.dialog_content_text);
        messageView.setText(msg);
        TextView cancelText = (TextView) dialog.findViewById(R.id.coupon_dialog_btn_negative);
        TextView configText = (TextView) dialog.findViewById(R.id.coupon_dialog_btn_positive);
        cancelText.setOnClickListener(new CouponDialogDismissListener(this));
        configText.setOnClickListener(new CouponSelectListener(this, amount));
        dialog.show();
    }
}
