/*
 * Shows one message's title, content and send time. When the launching intent carries a serialized
 * Message under "msg", those fields are shown at once, and the detail is fetched by its id with an
 * empty source unless its status is 1. Otherwise only the "msgid" string is available, and the
 * detail is fetched with source "push" for MessageDetailFillListener to receive.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.Message;
import com.netease.ntesci.service.MessageDetailService;

public class MessageDetailActivity extends BaseActivity {

	TextView titleView3;
	TextView contentView;
	TextView timeView;
	private Message message;
	private String messageId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		initViews(getResources().getString(R.string.activity_title_message_detail));
		initViews();
		initListeners();
		initData();
	}

	protected void initViews() {
		titleView3 = (TextView) findViewById(R.id.message_title);
		contentView = (TextView) findViewById(R.id.message_content);
		timeView = (TextView) findViewById(R.id.message_time);
	}

	protected void initListeners() {
		// do nothing
	}

	protected void initData() {
		// 取得上个页面传递过来的消息内容
		message = (Message) this.getIntent().getExtras()
				.getSerializable("msg");
		messageId=this.getIntent().getExtras().getString("msgid");
		// 组织页面信息
		if (message != null) {
			titleView3.setText(message.getTitle());
			contentView.setText(message.getContent());
			timeView.setText(message.getSendTime());
			// 没有读过的放开始读取
			if (message.getStatus() != 1) {
				// 再访问服务器，获取具体的消息内容
				MessageDetailService.getInstance().fetchMessageDetail(
						LoginInfo.getInstance().getUserid(),
						message.getMsgId(),"",new MessageDetailListener(this));
			}
		} else {
			// This branch handles a launch with no Message object, so the view fields are left for
			// the fill listener.
			MessageDetailService.getInstance().fetchMessageDetail(LoginInfo.getInstance().getUserid(),
					messageId,"push", new MessageDetailFillListener(this));
		}
	}

}
