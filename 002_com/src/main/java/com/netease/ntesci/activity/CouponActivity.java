/*
 * Shows the user's coupons in three tabs (all, unused, expired) in a list that loads more pages on
 * demand, wrapped in a view that reloads on pull-down. onCreate binds the views, attaches one
 * shared tab click listener and builds a separate coupon list for each tab, plus one displayed
 * list that the adapter renders. Every fetch goes through loadCoupons, which sends the current tab
 * value as the coupon type and a CouponListListener built with the requested page. switchTabTo
 * copies a tab's cached list into the displayed list, or fetches page 1 when that cache is empty;
 * onLoadMore asks for the next page of the current tab.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.adapter.CouponAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.Coupon;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.CouponInfoService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.pulltorefresh.RefreshableView;
import com.netease.ntesci.view.pulltorefresh.RefreshableViewListener;
import com.netease.ntesci.view.pulltorefresh.XListView;
import com.netease.ntesci.view.pulltorefresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements View.OnClickListener,
		XListViewListener, RefreshableViewListener {
	private TextView titleText;// 顶部标题

	LinearLayout contentLayout;
	RelativeLayout emptyLayout;
	XListView listView;
	RefreshableView refreshableView;

	private LinearLayout headerView;// 用于显示“可以用的优惠券”标示栏
	private TextView firstTabText;// 选项卡1
	private TextView secondTabText;// 选项卡2
	private TextView thirdTabText;// 选项卡3
	private View firstTabIndicator;// 选项卡1指示
	private View secondTabIndicator;// 选项卡2指示
	private View thirdTabIndicator;// 选项卡3指示

	/**
	 * These tab values are also the type argument passed to fetchCoupons, so they must match the
	 * values the coupon service accepts; currentTab always holds one of them.
	 */
	private static final int ALL = 0;
	private static final int UNUSED = 1;
	private static final int EXPIRED = 2;

	// 当前显示的类型
	int currentTab;

	// 已经加载的分页
	int page0 = 1, page1 = 1, page2 = 1;

	// 当前类型已经加载的优惠券数目
	int loadedCount0, loadedCount1, loadedCount2;
	// 该类型下优惠券总数
	int totalCount0, totalCount1, totalCount2;

	/**
	 * This is the one list instance handed to the adapter in initData, so tab switches refill it
	 * in place rather than assigning a new list, which the adapter would never see.
	 */
	List<Coupon> displayedCoupons;// 显示的coupon
	List<Coupon> allCoupons;// 全部优惠券
	List<Coupon> unusedCoupons;// 未使用数组
	List<Coupon> expiredCoupons;// 已过期
	CouponAdapter couponAdapter;

	private CouponTabClickListener tabClickListener;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_coupon);

		initViews(getResources().getString(R.string.coupon_title));

		// 初始化时调用
		findViews();// 初始化各个view
		// Order matters: findViews must run first because setListeners and initData use the view
		// fields it assigns.
		setListeners();// 设置各个view的listenr
		initData();
	}

	protected void findViews() {// 初始化各个view
		firstTabText = (TextView) findViewById(R.id.tab_text_one);
		secondTabText = (TextView) findViewById(R.id.tab_text_two);
		thirdTabText = (TextView) findViewById(R.id.tab_text_three);
		firstTabIndicator = findViewById(R.id.tab_split_one);
		secondTabIndicator = findViewById(R.id.tab_split_two);
		thirdTabIndicator = findViewById(R.id.tab_split_three);

		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		listView = (XListView) findViewById(R.id.order_listview);
		// The header is inflated once and kept in a field because switchTabTo removes and re-adds
		// this same instance as tabs change.
		headerView=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.view_coupon_header,null);
		titleText=(TextView) findViewById(R.id.text_coupon);
		
		listView.addHeaderView(headerView);
	}

	protected void setListeners() {// 设置各个view的listener
		tabClickListener = new CouponTabClickListener(this);
		firstTabText.setOnClickListener(tabClickListener);
		secondTabText.setOnClickListener(tabClickListener);
		thirdTabText.setOnClickListener(tabClickListener);

		firstTabIndicator.setOnClickListener(tabClickListener);
		secondTabIndicator.setOnClickListener(tabClickListener);
		thirdTabIndicator.setOnClickListener(tabClickListener);
	}

	protected void initData() {
		// The ALL tab starts selected, and findViews has already added the header, matching what
		// switchTabTo does for ALL.
		currentTab = ALL;// 首先显示全部
		titleText.setText(getResources().getString(R.string.coupon_all));
		displayedCoupons = new ArrayList<Coupon>();// 显示的coupon
		allCoupons = new ArrayList<Coupon>();// 全部优惠券
		unusedCoupons = new ArrayList<Coupon>();// 未使用
		expiredCoupons = new ArrayList<Coupon>();// 已使用已过期
		couponAdapter = new CouponAdapter(this, displayedCoupons);
		listView.setAdapter(couponAdapter);
		
		// 禁止下拉刷新
		listView.setPullRefreshEnable(false);
		// 允许加载更多
		listView.setPullLoadEnable(true);
		// 实现加载更多回调
		listView.setXListViewListener(this);

		// 允许下拉刷新
		refreshableView.setRefreshEnabled(true);
		// 实现下拉刷新回调
		refreshableView.setRefreshListener(this);

		listView.setAdapter(couponAdapter);
	}


	@Override
	protected void onResume() {
		LogHelper.logDebug("myorder", "onResume");
		super.onResume();
		// Every resume, the first one after onCreate included, fetches page 1 of whatever tab is
		// current, so onCreate itself starts no load.
		loadCoupons(1);
	}

	
	/**
	 * 当点击选项卡时
	 * @param tab
	 */
	void switchTabTo(int tab) {
		LogHelper.logDebug("coupon", "switchTabTo "+tab);
		// Tapping the tab already shown does nothing and triggers no refetch.
		if (tab != currentTab) {// 点击非本tab才切换
			switch (tab) {
			case ALL:
				//修改顶部标题
				titleText.setText(getResources().getString(R.string.coupon_all));
				//添加“可以使用的优惠券”
				listView.addHeaderView(headerView);
				
				// currentTab must be set before the else branch calls loadCoupons, because
				// loadCoupons reads it as the type to fetch.
				currentTab = ALL;
				firstTabText.setTextColor(this.getResources().getColor(
						R.color.blue));
				secondTabText.setTextColor(this.getResources().getColor(
						R.color.drakgray));
				thirdTabText.setTextColor(this.getResources().getColor(
						R.color.drakgray));
				firstTabIndicator.setBackgroundColor(this.getResources()
						.getColor(R.color.blue));
				secondTabIndicator.setBackgroundColor(this.getResources()
						.getColor(R.color.graybg));
				thirdTabIndicator.setBackgroundColor(this.getResources()
						.getColor(R.color.graybg));
				
				if (!allCoupons.isEmpty()) {// allCoupons不为空则显示，否则获取数据
					contentLayout.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					refreshableView.setVisibility(View.VISIBLE);
					// Removing the list's own elements from itself empties it while keeping the
					// instance the adapter holds.
					displayedCoupons.removeAll(displayedCoupons);
					displayedCoupons.addAll(allCoupons);
					couponAdapter.setTabType(ALL);
					couponAdapter.notifyDataSetChanged();
					listView.setSelection(0);
					// Load-more stays on only when the total is nonzero and differs from the
					// loaded count: total 25 with 20 loaded gives true, 25 of 25 gives false, and
					// a total of 0 gives false.
					listView.setPullLoadEnable((totalCount0 != 0 && loadedCount0 != totalCount0));
				} else {
					// With nothing cached for this tab, page 1 is fetched instead of showing an
					// empty list; the displayed list keeps its previous contents here.
					loadCoupons(1);
					listView.setSelection(0);
				}
				break;
			case UNUSED:
				//修改顶部标题
				titleText.setText(getResources().getString(R.string.coupon_unused));
				//删除“可以使用的优惠券”
				listView.removeHeaderView(headerView);
				
				currentTab = UNUSED;
				firstTabText.setTextColor(this.getResources().getColor(
						R.color.drakgray));
				secondTabText.setTextColor(this.getResources().getColor(
						R.color.blue));
				thirdTabText.setTextColor(this.getResources().getColor(
						R.color.drakgray));
				firstTabIndicator.setBackgroundColor(this.getResources()
						.getColor(R.color.graybg));
				secondTabIndicator.setBackgroundColor(this.getResources()
						.getColor(R.color.blue));
				thirdTabIndicator.setBackgroundColor(this.getResources()
						.getColor(R.color.graybg));
				
				if (!unusedCoupons.isEmpty()) {// unusedCoupons不为空则显示，否则获取数据
					contentLayout.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					refreshableView.setVisibility(View.VISIBLE);
					displayedCoupons.removeAll(displayedCoupons);
					displayedCoupons.addAll(unusedCoupons);
					couponAdapter.setTabType(UNUSED);
					couponAdapter.notifyDataSetChanged();
					listView.setSelection(0);
					// This uses the UNUSED counters, so its paging state is independent of the
					// other tabs.
					listView.setPullLoadEnable((totalCount1 != 0 && loadedCount1 != totalCount1));
				} else {
					loadCoupons(1);
					listView.setSelection(0);
				}
				break;
			case EXPIRED:
				//修改顶部标题
				titleText.setText(getResources().getString(R.string.coupon_expired));
				//删除“可以使用的优惠券”
				listView.removeHeaderView(headerView);
				
				currentTab = EXPIRED;
				firstTabText.setTextColor(this.getResources().getColor(
						R.color.drakgray));
				secondTabText.setTextColor(this.getResources().getColor(
						R.color.drakgray));
				thirdTabText.setTextColor(this.getResources().getColor(
						R.color.blue));
				firstTabIndicator.setBackgroundColor(this.getResources()
						.getColor(R.color.graybg));
				secondTabIndicator.setBackgroundColor(this.getResources()
						.getColor(R.color.graybg));
				thirdTabIndicator.setBackgroundColor(this.getResources()
						.getColor(R.color.blue));
				
				if (!expiredCoupons.isEmpty()) {// expiredCoupons不为空则显示，否则获取数据
					contentLayout.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					refreshableView.setVisibility(View.VISIBLE);
					LogHelper.logDebug("coupon", "coupons3.size="+expiredCoupons.size());
					displayedCoupons.removeAll(displayedCoupons);
					displayedCoupons.addAll(expiredCoupons);
					couponAdapter.setTabType(EXPIRED);
					couponAdapter.notifyDataSetChanged();
					listView.setSelection(0);
					// This uses the EXPIRED counters; for example, total 8 with 8 loaded turns
					// load-more off.
					listView.setPullLoadEnable((totalCount2 != 0 && loadedCount2 != totalCount2));
				} else {
					loadCoupons(1);
					listView.setSelection(0);
				}
				break;
			}
		}
	}

	/**
	 * 调用网络服务，获取优惠券
	 * @param page
	 */
	private void loadCoupons(int page) {
		// Shows a progress indicator, then asks the service for one page of the current tab's
		// coupons for the logged-in user id; the listener is built with the requested page number.
		LogHelper.logDebug("coupon", "getCouponInfo,tab="+currentTab+",page="+page);
		showProgress(getApplicationContext().getResources().getString(
				R.string.loading));
		CouponInfoService.getInstance().fetchCoupons(
				LoginInfo.getInstance().getUserid(), page, currentTab,
				new CouponListListener(this, page));
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * This no-argument refresh comes from the list's own pull-refresh, which initData disables, so
	 * it is left empty; pull-down reloads arrive through the RefreshableView overload below
	 * instead.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		LogHelper.logDebug("coupon", "onLoadMore:"+currentTab);
		// The next page is the stored page for the current tab plus one; for example, page1 = 2 on
		// UNUSED requests page 3. This method does not advance the page counters itself.
		switch (currentTab) {
		case ALL:
			loadCoupons(page0+1);
			break;
		case UNUSED:
			loadCoupons(page1+1);
			break;
		case EXPIRED:
			loadCoupons(page2+1);
			break;
		default:
			break;
		}
	}

	/**
	 * A pull-down on the wrapper reloads page 1 of the tab that is currently shown.
	 */
	@Override
	public void onRefresh(RefreshableView view) {
		loadCoupons(1);
	}

}
