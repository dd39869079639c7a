/*
 * Shows the user's messages in a paged list with a header view. Pull-to-refresh on the list itself
 * is turned off, so refreshing comes from the outer RefreshableView, while load-more on the list
 * stays on. Each fetch sends the user id and a page number to MessageListService, and a
 * MessageListListener built with that page receives the result. Page 1 is requested on every
 * resume and every refresh; load-more asks for currentPage + 1.
 */
package com.netease.ntesci.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.adapter.MessageAdapter;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.Message;
import com.netease.ntesci.service.MessageListService;
import com.netease.ntesci.view.pulltorefresh.RefreshableView;
import com.netease.ntesci.view.pulltorefresh.RefreshableViewListener;
import com.netease.ntesci.view.pulltorefresh.XListView;
import com.netease.ntesci.view.pulltorefresh.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 * 
 */
public class MessageActivity extends BaseActivity implements
		XListViewListener, RefreshableViewListener {

	RefreshableView refreshableView;
	XListView listView;
	List<Message> messages;
	MessageAdapter adapter;
	/**
	 * Starts at 1; onLoadMore always requests the page after this one.
	 */
	int currentPage = 1;
	int totalCount;
	int pageCount;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initViews(getResources().getString(R.string.activity_title_message));
		initViews();
		initListeners();
		initList();
	}

	protected void initViews() {
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		listView = (XListView) findViewById(R.id.activity_message_list_id);

	}

	protected void initListeners() {
		listView.setOnItemClickListener(new MessageItemClickListener(this));
	}

	protected void initList() {
		context = this;
		// Inflated with no parent, because the list attaches it as a header.
		View headerView = LayoutInflater.from(this).inflate(R.layout.my_order_list_header_view, null);
		listView.addHeaderView(headerView);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		refreshableView.setRefreshEnabled(true);
		refreshableView.setRefreshListener(this);
		// 组装前台信息
		messages = new ArrayList<Message>();
		adapter = new MessageAdapter(messages, context);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on every return to this screen, so the list is reloaded from
		// page 1 each time.
		loadMessages(1);
	}

	private void loadMessages(int page) {
		MessageListService.getInstance().fetchMessages(LoginInfo.getInstance().getUserid(),page, new MessageListListener(this,page));
	}

	@Override
	public void onLoadMore() {
		loadMessages(currentPage + 1);
	}

	/**
	 * Left empty because pull-refresh is disabled on the XListView; refreshing arrives through
	 * onRefresh(RefreshableView) instead.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onRefresh(RefreshableView view) {
		loadMessages(1);
	}

}
